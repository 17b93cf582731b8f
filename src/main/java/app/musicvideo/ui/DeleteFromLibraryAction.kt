/*
 * Removes a video from the library as a suspend function value: it toggles library membership by
 * the entity's video id, then resets that id's song download record in the download repository.
 */
package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteFromLibraryAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // VideoMenuActionHandler launches it in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.videoRepository.toggleVideoInLibrary(entity.videoId)
        viewModel.downloadRepository.resetSongDownload(entity.videoId)
    }
}
