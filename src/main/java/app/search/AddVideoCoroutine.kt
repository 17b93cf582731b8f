package app.search

import app.repository.InsertMusicVideoToLibraryCoroutine
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.search.SearchFragment

/**
 * Despite its name, this deletes the given video's file.
 */
suspend fun SearchFragment.saveVideo(videoToDelete: MusicVideoEntity) {
    searchViewModel.downloadRepository.onDeleteVideoFile(videoToDelete)
}

/**
 * Adds the video to the library on the server and stores its record (InsertMusicVideoToLibraryCoroutine).
 */
suspend fun SearchViewModel.addVideoToLibrary(video: MusicVideoEntity) {
    InsertMusicVideoToLibraryCoroutine(downloadRepository, video)()
}
