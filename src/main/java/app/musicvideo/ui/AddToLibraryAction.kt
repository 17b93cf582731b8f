package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity

class AddToLibraryAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
) {
    suspend fun run() {
        // The library flag is toggled, so calling this twice restores the previous state.
        viewModel.videoRepository.toggleVideoInLibrary(entity.videoId)
        viewModel.downloadRepository.saveVideoEntity(entity)
    }
}
