/*
 * Ties playlist refreshes to the fragment lifecycle: each time the fragment reaches RESUMED, a new
 * launcher starts checkUpdatedAndLoadData in the view model's scope on the IO dispatcher.
 */
package app.playlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.media2.CoroutineErrors.handler as launchContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleResumeRegistrar(private val fragment: MyPlaylistsFragment) {

    fun registerLifecycleOnResume() {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                ResumeUpdateLauncher(fragment).launchUpdate()
            }
        }
    }

    class ResumeUpdateLauncher(private val fragment: MyPlaylistsFragment) {

        fun launchUpdate() {
            val viewModel = fragment.viewModel
            // The launch is in viewModelScope, so the check is not cancelled when the resumed
            // block ends.
            viewModel.viewModelScope.launch(Dispatchers.IO + launchContext) {
                viewModel.checkUpdatedAndLoadData()
            }
        }
    }
}
