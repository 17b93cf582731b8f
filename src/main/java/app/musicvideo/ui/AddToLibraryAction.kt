/*
 * Adds a video to the library as a suspend function value: it toggles the video's library
 * membership by id, then saves the whole entity through the download repository, in that order.
 */
package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddToLibraryAction(
    private val viewModel: ObsaLinViewModel,
    private val entity: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // VideoMenuActionHandler launches it in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.videoRepository.toggleVideoInLibrary(entity.videoId)
        viewModel.downloadRepository.saveVideoEntity(entity)
    }
}
