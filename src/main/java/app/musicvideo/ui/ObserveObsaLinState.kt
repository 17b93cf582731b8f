/*
 * Collects the view model's state only while the fragment's view lifecycle is at least STARTED and
 * hands each state to ObsaLinStateCollector; observe suspends until collection ends.
 */
package app.musicvideo.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment

class ObserveObsaLinState(
    private val fragment: MusicVideoFragment,
) {
    suspend fun observe() {
        fragment.musicVideoViewModel
            .uiStateFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(ObsaLinStateCollector(fragment))
    }
}
