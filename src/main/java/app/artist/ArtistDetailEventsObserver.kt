package app.artist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ArtistDetailState] from the ViewModel while the Fragment is STARTED
 * and forwards each emission to [ArtistDetailFragment.renderState] for UI application.
 */
class ArtistDetailEventsObserver(
    private val fragment: ArtistDetailFragment,
) {
    /**
     * Suspends until the calling coroutine is cancelled; collection pauses below STARTED and
     * resumes on the next start.
     */
    suspend operator fun invoke() {
        fragment.viewModel.uiState
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(ArtistDetailEventCollector(fragment))
    }

    /**
     * Applies each state in emission order on the collecting coroutine.
     */
    private class ArtistDetailEventCollector(
        private val fragment: ArtistDetailFragment,
    ) : kotlinx.coroutines.flow.FlowCollector<ArtistDetailState> {
        override suspend fun emit(value: ArtistDetailState) {
            fragment.renderState(value)
        }
    }
}
