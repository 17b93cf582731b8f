package app.artist

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes a music video from local storage (library).
 */
class DeleteVideoFromLibraryAction(
    private val viewModel: ArtistDetailViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // VideoActionHandler (the artist screen's video menu) launches it in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The delete runs on the IO dispatcher, so this can be called from the main thread; it
        // returns once the repository call finishes.
        withContext(Dispatchers.IO) {
            viewModel.downloadRepository.deleteMusicVideo(video)
        }
    }
}
