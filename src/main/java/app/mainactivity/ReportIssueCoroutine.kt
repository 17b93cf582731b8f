/*
 * Runs the issue-report request as a flow on the IO dispatcher and turns any exception into an
 * error emission. It then forwards every resulting Resource to the view model's messagesFlow.
 * Because the class implements the suspend (CoroutineScope) -> Unit type, an instance can be
 * handed straight to coroutine builders, and the scope argument is ignored.
 */
package app.mainactivity

import app.repository.reportIssueErrorCoroutine
import app.repository.reportIssue
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.ReportIssueRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.*

class ReportIssueCoroutine (
    private val viewModel: MainViewModel,
    private val request: ReportIssueRequest
) : suspend (CoroutineScope) -> Unit {
    /** As IssueReportHandler and IssueDescriptionHandler launch it (the continuation is unused). */
    constructor(viewModel: MainViewModel, request: ReportIssueRequest, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel, request)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The catch sits upstream of flowOn, so it also runs on IO. The cast lets
        // reportIssueErrorCoroutine, called as an extension on FlowCollector<Resource<*>>, emit
        // into this collector.
        viewModel.homeRepository.reportIssue(request)
            .catch { @Suppress("UNCHECKED_CAST") (this as FlowCollector<Resource<*>>).reportIssueErrorCoroutine(it) }
            .flowOn(Dispatchers.IO)
            .collect(ApiResultCoroutine())
    }

    // This collector sits downstream of flowOn, so its emit runs in the caller's context rather
    // than on IO.
    private inner class ApiResultCoroutine: FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            viewModel.messagesFlow.emit(value)
        }
    }
}
