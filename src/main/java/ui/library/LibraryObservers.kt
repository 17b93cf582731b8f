package ui.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.valnodex.ui.views.base_fragments.library.LibraryFragment
import kotlinx.coroutines.CoroutineScope
import views.ViewUtils

/**
 * The library screen's downloads bar: each change of the downloads counter recounts the stored
 * downloads; the bar shows while any remain and hides with its progress reset when none do.
 */
class ObserveDownloads(private val fragment: LibraryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The emitted value is ignored; each emission only triggers a recount. This collect is not
        // tied to the view lifecycle, so the launching scope decides how long it runs.
        fragment.viewModel.downloadState.collect {
            val count = fragment.downloadRepository.getAllDownloads()
            // Compared with 0 only: any positive count shows the bar.
            if (count == 0) {
                ViewUtils.hide(fragment.binding.downloadsLayout)
                // The progress resets only on hide, so the bar starts at 0 the next time it shows.
                fragment.binding.downloadsLayoutProgress.progress = 0
            } else {
                ViewUtils.show(fragment.binding.downloadsLayout)
            }
        }
    }
}

/** The library screen's loading circle follows the main view model's loading flag while started. */
class ObserveLoadingState(private val fragment: LibraryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isLoading
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { loading ->
                if (loading) ViewUtils.show(fragment.binding.circleLoadingProgress)
                else ViewUtils.hide(fragment.binding.circleLoadingProgress)
            }
    }
}
