package melmetia

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model2.DeviceFile
import app.model2.RequestForDetailResult
import app.ui.binding.ImportFilesFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The names ImportFilesStateObserver reads the import screen's views by
// (layout import_files_fragment as bound by ImportFilesFragmentBinding).
val ImportFilesFragmentBinding.getInfoButton get() = getInfoBtn
val ImportFilesFragmentBinding.filesList get() = filesRecyclerView
val ImportFilesFragmentBinding.progressBar get() = loadingProgressLayout
val ImportFilesFragmentBinding.emptyView get() = notFoundLayout
val ImportFilesFragmentBinding.infoProgressBar get() = circleLoadingProgress

/** Kotlin form of ImportFilesState.copy(state, ..., mask): each field left out keeps its value. */
fun ImportFilesState.copy(
    messageId: Int? = this.messageId,
    message: String? = this.message,
    loading: Boolean? = this.loading,
    gettingInfoProgress: Boolean? = this.gettingInfoProgress,
    gettingInfoResult: RequestForDetailResult? = this.gettingInfoResult,
    listOfDeviceFiles: List<DeviceFile>? = this.listOfDeviceFiles,
) = ImportFilesState(messageId, message, loading, gettingInfoProgress, gettingInfoResult, listOfDeviceFiles)

/** Shows the loading state and scans the device's music files (ScanImportFilesTask) off the main thread. */
fun ImportFilesViewModel.scanFiles(context: Context) {
    // Loading is set before the scan is launched, so the screen shows progress at once.
    stateFlow.update { it.copy(loading = true) }
    // The IO dispatcher keeps the blocking file scan off the main thread; the job is cancelled
    // with the view model's scope.
    viewModelScope.launch(Dispatchers.IO) { ScanImportFilesTask(this@scanFiles, context).invoke() }
}
