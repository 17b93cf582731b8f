/*
 * Drives the search screen from the view model's search state while the view is at least STARTED,
 * with one branch each for loading, failure and settled results. A failure is shown inline when
 * there is nothing to display and as a message otherwise, and then its flag is cleared in the view
 * model. Settled results are rendered through the adapter for deep searches and through the five
 * section containers for all others.
 */
package app.search

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.R
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import kotlinx.coroutines.flow.update
import model.SearchType
import helpers.KeyboardHelper
import app.ui.binding.SearchBinding

suspend fun SearchFragment.observeSearchResults() {
    searchViewModel.searchStateFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { state ->
            if (state.isLoading) {
                binding.searchPlaceholder.hide()
                binding.errorLayout.hide() // a new search: the last one's message goes
                binding.progressBar.show()
            } else if (state.failed) {
                binding.searchPlaceholder.hide()
                binding.progressBar.hide()
                // Server text wins, then the message resource, then the generic fallback.
                val msg = state.message ?: getString(state.messageId ?: R.string.something_went_wrong)
                // This reads the flow's current value rather than the collected state. Empty means
                // no search results and no deep items.
                val isEmpty = searchViewModel.searchStateFlow.value.searchResult.isEmpty() &&
                        searchViewModel.searchStateFlow.value.items == null
                if (isEmpty) {
                    binding.errorText.setText(msg)
                    binding.errorLayout.show()
                } else {
                    KeyboardHelper.showMessage(this@observeSearchResults, msg)
                }
                // Clearing the flag emits a new state. With isLoading false, that state is
                // collected again and handled by the results branch.
                searchViewModel.searchState.update {
                    it.copy(
                        failed = false
                    )
                }
            } else {
                binding.searchPlaceholder.hide()
                if (searchViewModel.searchType == SearchType.Search) {
                    binding.chipScrollView.visibility = View.VISIBLE
                } else {
                    hideLoader()
                }
                // Deep results arrive as items and replace the adapter contents. With no items,
                // only the adapter is cleared.
                if (searchViewModel.searchType == SearchType.Deep) {
                    searchAdapter?.clearItems()
                    state.items?.let {
                        binding.progressBar.setVisibility(View.GONE)
                        showSearchResults(it)
                    }
                } else {
                    binding.videoContainer.removeAllViews()
                    binding.songContainer.removeAllViews()
                    binding.artistContainer.removeAllViews()
                    binding.albumContainer.removeAllViews()
                    binding.playlistContainer.removeAllViews()
                    if (!searchViewModel.refreshing) {
                        searchAdapter?.clearItems()
                    }
                    binding.progressBar.setVisibility(View.GONE)
                    displayResults(state.searchResult)
                }
            }
        }
}

/** SearchBinding's two views: the placeholder over the results (no connection) and the error layout. */
private val SearchBinding.searchPlaceholder get() = noInternetConnection
private val SearchBinding.errorLayout get() = errorView
