package app.library.playlist

import android.view.View
import androidx.lifecycle.viewModelScope
import app.media2.CoroutineErrors
import app.playlist.ui.PlaylistAdapter
import app.ui.fragments3.LibrarySort
import app.ui.binding.LibraryPlaylistBinding
import com.valnodex.data.local.models.playlist.Playlist
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.ViewUtils

/** The playlists page under the name its Kotlin collectors use. */
typealias LibraryPlayListFragment = UserPlaylistsFragment

/** The coroutine bodies the Java pieces of the playlists page launch. */
class CheckForUpdatesTask(private val viewModel: UserPlaylistsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not read; the check and load run in the launcher's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkUpdatedAndLoadData()
}

/**
 * Arguments go completion, keyword, view model, which is not the order CheckForUpdatesTask uses;
 * callers must match each class.
 */
class SearchPlaylistsContinuation(completion: Continuation<*>?, private val keyword: String, private val viewModel: UserPlaylistsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.searchInList(keyword)
}

class CreatePlaylistContinuation(completion: Continuation<*>?, private val title: String, private val viewModel: UserPlaylistsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createUserPlaylist(title)
}

/**
 * Here completion comes last.
 */
class SortPlaylistsContinuation(
    private val viewModel: UserPlaylistsViewModel,
    private val type: LibrarySort.SortType,
    private val order: LibrarySort.SortOrder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the enums' keys are saved.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSortAndOrderType(type.key, order.key)
}

/** The state collector: tied to the view's lifecycle. */
class ViewLifecycleCollector(private val fragment: UserPlaylistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveStateCollector(fragment).collectState()
}

/** The playlists collector: tied to the fragment's lifecycle. */
class FragmentLifecycleCollector(private val fragment: UserPlaylistsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObservePlaylistsCollector(fragment).collectPlaylists()
}

/**
 * The no-connection layout's retry: row 0 of the merged ResultFunction (its other row, the deep
 * search player's repeat, is not in the build): the list is no longer synced, the shimmer shows
 * and the playlists load again.
 */
class RetryCallback(private val fragment: UserPlaylistsFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // The fetching flag is cleared and the shimmer shown before the load launches, so the
        // shimmer is up for the whole reload.
        fragment.viewModel.isFetching = false
        ViewUtils.show(fragment.binding.shimmerLayout)
        val viewModel = fragment.viewModel
        // The load runs on IO, and failures go to CoroutineErrors.handler rather than to the
        // caller of this callback.
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) { viewModel.checkUpdatedAndLoadData() }
    }
}

/** The page's state once a list (or the empty or failed collection) is in: no shimmer, no messages. */
fun UserPlaylistsFragment.onRetry() = UserPlaylistsFragment.`onRetry$lambda$6`(this)

/**
 * The name the collectors call, forwarding the list unchanged.
 */
fun PlaylistAdapter.setItems(list: List<Playlist>) = setPlaylists(list)

/** The "no playlist found" text, hidden when the collection is empty (the header rows stay). */
val LibraryPlaylistBinding.emptyCollectionView: View get() = noPlaylistFounded

/** The loading shimmer, hidden once a load ends with nothing to show. */
val LibraryPlaylistBinding.loadingView: View get() = shimmerLayout
