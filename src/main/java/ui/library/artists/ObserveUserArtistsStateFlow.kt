/*
 * Renders each UI state emitted while the view is started. One-shot fields are consumed by nulling
 * them in place on the current state value, so a re-collected state does not repeat them. Stored
 * artists are applied only when there is no search result.
 */
package ui.library.artists

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import extensions.hide
import extensions.show

internal suspend fun LibraryArtistsFragment.observeUserArtistsState() {
    class ArtistsStateCollector : FlowCollector<UserArtistState> {
        override suspend fun emit(value: UserArtistState) {
            val searchResult = value.searchResult

            with (binding) {
                // isItemsHandled is set to true after the artists are applied, so the same list is
                // not reapplied until a later state resets the flag.
                if (searchResult == null && !value.isItemsHandled) {
                    val artists = value.artists

                    if (artists != null) {
                        showInitialState()
                        userArtistsAdapter.setArtists(artists)
                    }

                    viewModel.uiState.value.artists = null
                    viewModel.uiState.value.isItemsHandled = true
                }
    
                if (value.collectionEmpty != null) {
                    showInitialState()
    
                    if (userArtistsAdapter.itemCount == 0) {
                        errorRoot.hide()
                    }
    
                    viewModel.uiState.value.collectionEmpty = null
                }
    
                if (value.failedToUpdateCollection != null) {
                    showInitialState()
                    viewModel.uiState.value.failedToUpdateCollection = null
                }
    
                // A search result shows errorRoot and replaces the adapter contents, even when the
                // result list is empty.
                if (searchResult != null) {
                    errorRoot.show()
                    userArtistsAdapter.setArtists(searchResult)
                }
    
                if (value.isLoading && userArtistsAdapter.itemCount == 0) {
                    shimmerRoot.hide()
                }
            }
        }
    }

    viewModel.uiStateFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(ArtistsStateCollector())
}
