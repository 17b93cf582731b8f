/*
 * Collects the view model's UI state only while the fragment's view lifecycle is at least STARTED,
 * and maps each state onto the fragment. The progress bar follows isLoading, and a search result
 * or a pending listOfSongs is pushed into the songs adapter.
 */
package app.library.likedsongs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ObserveLikedSongsListJob(
    private val fragment: UserLikedSongsFragment
) {
    class LikedSongsStateCollector(
        private val fragment: UserLikedSongsFragment
    ) : FlowCollector<LikedSongsState> {
        override suspend fun emit(value: LikedSongsState) {
            val state = value
            fragment.binding.progressBar.visibility =
                    if(state.isLoading) View.VISIBLE else View.GONE

            // A search result replaces the adapter list; listOfSongs is applied once and then
            // cleared.
            state.searchResult?.let { requestedSongs ->
                fragment.songsAdapter!!.setSongList(
                    requestedSongs,
                    false
                )
            }
            // When both fields are set, listOfSongs is applied second, so it is the list left on
            // screen.
            state.listOfSongs?.let { requestedSongs ->
                fragment.songsAdapter!!.setSongList(
                    requestedSongs,
                    false
                )
                // Clearing the field emits a state without listOfSongs. When collection restarts
                // after the view returns to STARTED, the replayed state then does not apply the
                // same list again.
                fragment.viewModel.mutableUiState.value =
                    fragment.viewModel.mutableUiState.value.copy(listOfSongs = null)
            }
        }
    }

    suspend fun run() {
        fragment.viewModel.uiState.flowWithLifecycle(
            lifecycle = fragment.viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collect(
            LikedSongsStateCollector(fragment)
        )
    }
}
