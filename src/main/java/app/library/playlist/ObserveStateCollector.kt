/*
 * Collects the view model's UI state while the fragment view is at least STARTED and applies each
 * snapshot to the fragment. Each snapshot can show a message, load playlists that have not been
 * handled yet, react to a failed update or an empty collection, and show search results. One-shot
 * fields are used up by writing null or true onto the object held in stateFlow. This changes that
 * object in place, so StateFlow does not emit a new snapshot.
 */
package app.library.playlist

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import helpers.KeyboardHelper
import views.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateCollector(private val fragment: LibraryPlayListFragment) {
    internal suspend fun collectState() {
        fragment.viewModel.state.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(StateCollector(fragment))
    }

    private class StateCollector(private val fragment: LibraryPlayListFragment) : FlowCollector<UserPlaylistState> {
        override suspend fun emit(value: UserPlaylistState) {
            value.messageId?.let {
                KeyboardHelper.showMessage(fragment, it)
                // Both message fields are cleared whichever one was shown, so the same state
                // object will not show a message twice.
                fragment.viewModel.stateFlow.value.message = null
                fragment.viewModel.stateFlow.value.messageId = null
            }
            value.message?.apply {
                KeyboardHelper.showMessage(fragment, this)
                fragment.viewModel.stateFlow.value.message = null
                fragment.viewModel.stateFlow.value.messageId = null
            }
            // Playlists are applied only when no search is active and only once. After that,
            // isItemsHandled makes later snapshots skip this block, and playlists is nulled even
            // if it was already null.
            if (value.searchResult == null && !value.isItemsHandled) {
                value.playlists?.apply {
                    fragment.onRetry()
                    fragment.userPlaylistsAdapter.setItems(this)
                }
                fragment.viewModel.stateFlow.value.playlists = null
                fragment.viewModel.stateFlow.value.isItemsHandled = true
            }
            // A failed update and an empty collection both call onRetry; the empty case also shows
            // the empty view before its marker is cleared.
            if (value.failedToUpdateCollection != null) {
                fragment.onRetry()
                fragment.viewModel.stateFlow.value.failedToUpdateCollection = null
            }
            if (value.collectionEmpty != null) {
                fragment.onRetry()
                fragment.binding.emptyCollectionView.visibility = View.VISIBLE
                fragment.viewModel.stateFlow.value.collectionEmpty = null
            }
            // Search results replace the adapter items on every emission that carries them and are
            // never cleared here.
            value.searchResult?.apply {
                fragment.userPlaylistsAdapter.setItems(this)
            }
            // The loading view is shown only while the adapter holds no items.
            if (value.isLoading) {
                if (fragment.userPlaylistsAdapter.itemCount == 0) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                }
            }
        }
    }
}
