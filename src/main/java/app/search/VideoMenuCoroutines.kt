package app.search

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The video menus' library rows as their handlers launch them in the search view model's scope
 * (VideoMenuActionHandler, app/search2's MusicVideoActionHandler).
 */

/** Add to library: addVideoToLibrary. */
class AddVideoCoroutine(
    private val viewModel: SearchViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns whatever addVideoToLibrary returns and runs in the scope the handler launches it in.
     * The completion argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addVideoToLibrary(video)
}

/** Delete from library: deleteVideoFromLibrary. */
class DeleteVideoFromLibrary(
    private val viewModel: SearchViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * As above, but for deleteVideoFromLibrary. Nothing else happens in this body.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteVideoFromLibrary(video)
}
