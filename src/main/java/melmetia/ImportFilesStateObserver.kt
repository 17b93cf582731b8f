/*
 * Feeds the import view model's state into the fragment's views as one-shot events. observe
 * collects the state only while the fragment's lifecycle is at least STARTED. The collector
 * applies each non-null field, then sets that field to null on the current state object. Because
 * the fields are changed in place rather than by assigning a new state, the StateFlow emits
 * nothing for the reset, and a restarted collection that replays the current value finds those
 * fields already null.
 */
package melmetia

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dialog.MessageFragment
import com.valnodex.R
import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment
import helpers.KeyboardHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ImportFilesStateObserver(
    private val fragment: ImportFilesFragment
) {
    suspend fun observe() {
        fragment.importViewModel.state
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collect(ImportFilesStateCollector(fragment))
    }

    class ImportFilesStateCollector(private val fragment: ImportFilesFragment) :
        FlowCollector<ImportFilesState> {
        override suspend fun emit(value: ImportFilesState) {
            with(fragment) {
                value.messageId?.also {
                    KeyboardHelper.showMessage(fragment, it)
                    importViewModel.stateFlow.value.messageId = null
                    importViewModel.stateFlow.value.message = null
                }
                value.message?.also {
                    KeyboardHelper.showMessage(fragment, it)
                    importViewModel.stateFlow.value.messageId = null
                    importViewModel.stateFlow.value.message = null
                }
                value.listOfDeviceFiles?.also {
                    mAdapter.songs.clear()
                    mAdapter.songs.addAll(it)
                    mAdapter.notifyDataSetChanged()
                    // The file count fills the button label, so three files format
                    // get_info_btn_formatter with 3.
                    val hasFiles = it.count()
                    binding.getInfoButton.text = getString(R.string.get_info_btn_formatter, hasFiles)
                    importViewModel.stateFlow.value.listOfDeviceFiles = null
                }
                value.loading?.also {
                    binding.progressBar.isVisible = it
                    // These checks read the adapter, which the block above has already refilled
                    // when the same state also carries a file list; loading false with no songs
                    // shows only the empty view.
                    binding.emptyView.isVisible = !it && mAdapter.songs.size == 0
                    binding.filesList.isVisible = !it && mAdapter.songs.size != 0
                    binding.getInfoButton.isVisible = !it && mAdapter.songs.size > 0
                    updateLayoutMargins()
                    importViewModel.stateFlow.value.loading = null
                }
                value.gettingInfoProgress?.also {
                    binding.getInfoButton.isVisible = !it
                    // Mirrors the detail-request progress into loadingStateFlow on the fragment's
                    // other view model.
                    viewModel.loadingStateFlow.update { _ ->
                        it
                    }
                    binding.infoProgressBar.isVisible = it
                    updateLayoutMargins()
                    importViewModel.stateFlow.value.gettingInfoProgress = null
                }
                value.gettingInfoResult?.also {
                    // An itemsCount of 0 picks the not-found text; any other count, such as 5, is
                    // formatted into the import hint.
                    val message = if (it.itemsCount == 0) getString(R.string.sparse_didn_t_find_any_file_to_add)
                    else getString(R.string.file_imported_hint, it.itemsCount)
                    val dialog = MessageFragment(message, ObserveArtistsAction(fragment))
                    dialog.showSafely(childFragmentManager)
                    importViewModel.stateFlow.value.gettingInfoResult = null
                }
            }
        }
    }
}
