/*
 * Shows the fragment's circular loading progress bar when the player view model's import-progress
 * flag is true and hides it otherwise, collecting only while the view is at least STARTED.
 */
package today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import verification.uhHide as hide
import verification.uhShow as show

import com.valnodex.ui.views.base_fragments.today.TodayFragment

class ImportProgressObserver(private val fragment: TodayFragment) {
    suspend fun observe() {
        fragment.playerViewModel.importProgress
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                val progressBar = fragment.binding.circleLoadingProgress
                if (it) progressBar.show() else progressBar.hide()
            }
    }
}
