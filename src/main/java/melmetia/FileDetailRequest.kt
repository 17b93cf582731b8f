/*
 * Asks the download repository for details about device files and writes the outcome into the
 * import view model's state. request drops files whose checksum repeats an earlier one. It then
 * builds a flow whose body runs RequestFilesDetailCoroutine on the IO dispatcher and passes
 * exceptions through catch and retry. Each ApiResult is collected by FileDetailCollector, which
 * clears the progress flag and stores either the result or a message.
 */
package melmetia

import app.model2.DeviceFile
import app.model2.RequestForDetailResult
import app.repository.DownloadFilesDetailErrorFlow
import app.repository.RequestFilesDetailCoroutine
import app.repository.SocketTimeoutRetryCheck
import app.util.ApiResult
import app.util.Failure
import app.util.Success
import com.valnodex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import net.ellazo.GeneralError

/**
 * As a suspend function of CoroutineScope, an instance can be handed straight to a coroutine
 * launcher; the scope argument itself is never used.
 */
class FileDetailRequest(
    private val files: List<DeviceFile>,
    private val viewModel: ImportFilesViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As melmetia.ImportActionClickListener launches it (its completion is the launch's). */
    constructor(files: List<DeviceFile>, viewModel: ImportFilesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(files, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = request()

    suspend fun request() {
        var rep_files = files
        // keep only the first file of each checksum
        val checksumSet = HashSet<String>()
        val uniqueItems = ArrayList<DeviceFile>()
        for (item in rep_files) {
            // HashSet.add returns false for a checksum already seen, so for checksums a, b, a only
            // the first two files are kept, in their original order; an empty list stays empty.
            if (checksumSet.add(item.checksum)) {
                uniqueItems.add(item)
            }
        }
        rep_files = uniqueItems

        // flowOn moves only the upstream body to Dispatchers.IO, and the collector keeps the
        // caller's context. retry re-runs the whole body whenever SocketTimeoutRetryCheck answers
        // true for the exception it receives.
        flow { RequestFilesDetailCoroutine(rep_files, viewModel.downloadRepository)(this) }
            .flowOn(Dispatchers.IO)
            .catch { DownloadFilesDetailErrorFlow().invoke(this) }
            .retry { SocketTimeoutRetryCheck(it)() }
            .collect(FileDetailCollector(viewModel))

    }

    class FileDetailCollector(
        private val viewModel: ImportFilesViewModel
    ) : FlowCollector<ApiResult<RequestForDetailResult>> {
        override suspend fun emit(result: ApiResult<RequestForDetailResult>) {
            when (result) {
                is Success -> {
                    // The cached import file is deleted only after a successful detail request; on
                    // failure it stays in place.
                    viewModel.importCacheFile.delete()
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            gettingInfoProgress = false,
                            gettingInfoResult = result.value
                        )
                    }
                }
                is Failure -> {
                    // An API error carries its own message id and text, while network and unknown
                    // errors map to fixed string resources; each of these branches clears any
                    // earlier result and ends the progress flag.
                    when (val error = result.error) {
                        is GeneralError.ApiError -> viewModel.stateFlow.update { state ->
                            state.copy(
                                messageId = error.errorId,
                                message = error.message,
                                gettingInfoProgress = false,
                                gettingInfoResult = null,
                            )
                        }
                        is GeneralError.NetworkError -> viewModel.stateFlow.update { state ->
                            state.copy(
                                messageId = R.string.check_network_connection,
                                gettingInfoProgress = false,
                                gettingInfoResult = null,
                            )
                        }
                        is GeneralError.UnknownError -> viewModel.stateFlow.update { state ->
                            state.copy(
                                messageId = R.string.failed_to_load,
                                gettingInfoProgress = false,
                                gettingInfoResult = null,
                            )
                        }
                    }
                }
            }
        }
    }
}
