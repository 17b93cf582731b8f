package app.artist

import app.repository.InsertMusicVideoToLibraryCoroutine
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Persists a music video to local storage (library).
 */
class AddVideoToLibraryAction(
    private val viewModel: ArtistDetailViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // VideoActionHandler (the artist screen's video menu) launches it in the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * No dispatcher switch, so the repository call runs on the caller's context.
     */
    suspend operator fun invoke() {
        InsertMusicVideoToLibraryCoroutine(viewModel.downloadRepository, video)()
    }
}
