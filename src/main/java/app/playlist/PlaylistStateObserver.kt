package app.playlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import helpers.KeyboardHelper
import app.library.playlist.UserPlaylistState
import views.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

class PlaylistStateObserver(private val fragment: MyPlaylistsFragment) {

    fun observeState() {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.viewModel.uiStateFlow
                .flowWithLifecycle(
                    fragment.viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).collect(PlaylistStateCollector(fragment))
        }
    }

    class PlaylistStateCollector(
        private val fragment: MyPlaylistsFragment
    ) : FlowCollector<UserPlaylistState> {
        override suspend fun emit(value: UserPlaylistState) {
            val messageId = value.messageId
            val searchResult = value.searchResult

            val viewModel = fragment.viewModel

            // toast message
            if (messageId != null) {
                // The message id is handed to the helper along with hiding the keyboard, so a
                // message always comes with a hidden keyboard.
                KeyboardHelper.showMessage(fragment, messageId)
                // used it-oo so we don't create a new state obj, as this would cause infinite loop
                viewModel.uiState.value.messageId = null
            }

            // playlists
            // only handle this list state one time
            if (searchResult == null && !value.isItemsHandled) {
                value.playlists?.let {
                    // ui
                    ViewUtils.hide(fragment.binding.emptyView)
                    ViewUtils.hide(fragment.binding.progressView)
                    // A null playlist list still marks the items as handled, so a list arriving
                    // later in that same object is ignored.
                    fragment.userPlaylistsAdapter.submitList(it)
                }
                // used it-oo so we don't create a new state obj
                // (we don't submit it every time)
                viewModel.uiState.value.playlists = null
                viewModel.uiState.value.isItemsHandled = true
            }

            // empty message
            if (value.collectionEmpty != null) {
                ViewUtils.hide(fragment.binding.progressView)
                ViewUtils.show(fragment.binding.emptyView)
                // used it-oo so we don't create a new state obj, as this would cause infinite loop
                viewModel.uiState.value.collectionEmpty = null
            }

            // update error
            if (value.failedToUpdateCollection != null) {
                ViewUtils.hide(fragment.binding.emptyView)
                ViewUtils.hide(fragment.binding.progressView)
                // used it-oo so we don't create a new state obj, as this would cause infinite loop
                viewModel.uiState.value.failedToUpdateCollection = null
            }

            // search result
            searchResult?.let {
                fragment.userPlaylistsAdapter.submitList(it)
            }
        }
    }
}
