package app.search

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.search.SearchFragment

/**
 * Despite its name, this deletes the given video's file.
 */
suspend fun SearchFragment.saveVideo(videoToDelete: MusicVideoEntity) {
    searchViewModel.downloadRepository.onDeleteVideoFile(videoToDelete)
}

/**
 * Inserts the video record through the download repository.
 */
suspend fun SearchViewModel.addVideoToLibrary(video: MusicVideoEntity) {
    downloadRepository.insertMusicVideo(video)
}
