package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity

class DeleteFromLibraryAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
) {
    suspend fun run() {
        viewModel.videoRepository.toggleVideoInLibrary(entity.videoId)
        // Uses the same toggle as adding, so correctness depends on the video currently being in
        // the library.
        viewModel.downloadRepository.resetSongDownload(entity.videoId)
    }
}
