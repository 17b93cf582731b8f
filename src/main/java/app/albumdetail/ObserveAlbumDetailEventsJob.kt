/*
 * Collects the view model's state flow while the fragment's view lifecycle is at least STARTED and
 * passes each state to the fragment's renderJob. Collection pauses below STARTED, resumes on
 * return, and run only returns after the view lifecycle is destroyed.
 */
package app.albumdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment

import kotlinx.coroutines.flow.FlowCollector

class ObserveAlbumDetailEventsJob(private val fragment: AlbumDetailFragment) {

    suspend fun run() {
        with(fragment) {
            // observe ui state
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(AlbumDetailEventsCollector(fragment))
        }
    }

    /**
     * Forwards every emitted state unchanged; renderJob runs inside the fragment's scope via with.
     */
    class AlbumDetailEventsCollector(private val fragment: AlbumDetailFragment) : FlowCollector<AlbumDetailState> {

        override suspend fun emit(value: AlbumDetailState) {
            with(fragment) {
                renderJob(value)
            }
        }
    }
}
