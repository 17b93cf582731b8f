/*
 * Removes a video from the library by toggling its library membership in the repository and then
 * resetting that video's download record.
 */
package app.library.obsalin

import com.valnodex.data.local.models.music_video.MusicVideoEntity

internal class DeleteFromLibraryContinuation(
    private val viewModel: LibraryObsaLinViewModel,
    private val musicVideo: MusicVideoEntity,
) {

    suspend fun run() {
        viewModel.videoRepository.toggleVideoInLibrary(musicVideo.videoId)

        viewModel.downloadRepository.resetSongDownload(musicVideo.videoId)
    }
}
