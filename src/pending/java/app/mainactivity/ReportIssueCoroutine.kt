package app.mainactivity

import app.repository.ReportIssueErrorCoroutine
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.ReportIssueRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class ReportIssueCoroutine (
    private val viewModel: MainViewModel,
    private val request: ReportIssueRequest
) {

    // Errors from the repository flow are handled by ReportIssueErrorCoroutine, so only successful
    // emissions reach the collector.
    suspend operator fun invoke() {
        viewModel.homeRepository.reportIssue(request)
            .catch(ReportIssueErrorCoroutine())
            .flowOn(Dispatchers.IO)
            .collect(ApiResultCoroutine())
    }

    // Forwards every Resource, including loading or error states, unchanged to the view model's
    // shared messages flow.
    private inner class ApiResultCoroutine: FlowCollector<Resource> {
        override suspend fun emit(value: Resource) {
            viewModel.messagesFlow.emit(value)
        }
    }
}
