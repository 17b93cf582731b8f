/*
 * Feeds the sorted albums read from the local database into the albums adapter while the fragment
 * is at least started. Invoking the class collects the view model's userAlbumsFlow through
 * flowWithLifecycle on the fragment's own lifecycle, not the view's, and passes each list to
 * UserAlbumsCollector.
 */
package app.albums

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.data.local.models.album.Album
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.albums.UserAlbumsFragment as LibraryAlbumsFragment
import views.ViewUtils

class ObserveUserAlbums(
    private val fragment: LibraryAlbumsFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: LibraryAlbumsFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.userAlbumsFlow
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collect(UserAlbumsCollector(fragment))
    }

    class UserAlbumsCollector(
        private val fragment: LibraryAlbumsFragment
    ) : FlowCollector<List<Album>> {
        override suspend fun emit(value: List<Album>) {
            val albums = value
            // Lists that arrive while the view model's isSyncing is true are dropped, not queued;
            // only a later emission from the database reaches the adapter.
            if (!fragment.viewModel.isSyncing) {
                if (albums.isNotEmpty()) {
                    // Every branch hands the list to the adapter, an empty one included; only a
                    // non-empty list arriving while the adapter is empty also shows the shimmer
                    // layout and hides the loading and error holders.
                    if (fragment.userAlbumsAdapter.itemCount == 0) {
                        ViewUtils.show(fragment.binding.shimmerLayout)
                        ViewUtils.hide(fragment.binding.loadingHolder)
                        ViewUtils.hide(fragment.binding.errorHolder)
                        fragment.userAlbumsAdapter.addAlbums(albums)
                    } else
                        fragment.userAlbumsAdapter.addAlbums(albums)
                } else fragment.userAlbumsAdapter.addAlbums(albums)
            }
        }
    }
}
