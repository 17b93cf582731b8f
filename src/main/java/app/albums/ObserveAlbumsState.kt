/*
 * Drives the albums screen's placeholder views and adapter from the view model's UI state while
 * the fragment's view is at least started. The class is itself a suspending function of a
 * coroutine scope, so it can be handed straight to a coroutine builder. Invoking it collects
 * uiStateFlow through flowWithLifecycle, which stops collecting below STARTED and starts again
 * above it. It passes each state to AlbumsStateCollector, which reacts to one-shot fields and then
 * clears them on the view model's current state object.
 */
package app.albums

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.albums.UserAlbumsFragment as LibraryAlbumsFragment
import views.ViewUtils

class ObserveAlbumsState(
    private val fragment: LibraryAlbumsFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: LibraryAlbumsFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.viewModel.uiStateFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(AlbumsStateCollector(fragment))
    }

    class AlbumsStateCollector(
        private val fragment: LibraryAlbumsFragment
    ) : FlowCollector<UserAlbumState> {
        override suspend fun emit(value: UserAlbumState) {
            // Albums reach the adapter only once: this pass sets isItemsHandled and nulls albums
            // on the current state, and the view model's update calls copy that state, so later
            // copies carry those values forward and skip this block.
            if (value.searchResult == null && !value.isItemsHandled) {
                value.albums?.let {
                    ViewUtils.hide(fragment.binding.errorHolder)
                    ViewUtils.hide(fragment.binding.loadingHolder)
                    fragment.userAlbumsAdapter.addAlbums(it)
                }

                // Mark the albums as consumed so they are not submitted again
                fragment.viewModel.uiState.value.albums = null
                fragment.viewModel.uiState.value.isItemsHandled = true

            }

            if (value.failedToUpdateCollection != null) {
                ViewUtils.hide(fragment.binding.loadingHolder)
                ViewUtils.show(fragment.binding.errorHolder)

                fragment.viewModel.uiState.value.failedToUpdateCollection = null
            }

            if (value.collectionEmpty != null) {
                ViewUtils.hide(fragment.binding.errorHolder)
                ViewUtils.hide(fragment.binding.loadingHolder)

                fragment.viewModel.uiState.value.collectionEmpty = null
            }

            // Search results are never cleared here, so every emission that still holds one passes
            // it to the adapter again.
            value.searchResult?.let {
                fragment.userAlbumsAdapter.addAlbums(it)
            }


            if (value.isLoading) {
                // The loading placeholder appears only over an empty list; with albums already
                // shown, a loading state leaves the views as they are.
                if (fragment.userAlbumsAdapter.itemCount == 0)
                    ViewUtils.show(fragment.binding.loadingHolder)
            }
        }
    }
}
