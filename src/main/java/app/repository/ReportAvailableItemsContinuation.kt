package app.repository

import app.report.ui.VideoType
import com.valnodex.R
import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.responses.report.Issue
import kotlinx.coroutines.flow.FlowCollector
import repositories.HomeRepository
import java.util.Locale

/**
 * The flow body of ReportAvailableItemsCoroutine: loading, then the issues the server offers for
 * the item kind (report/{type}, the kind's name in lower case as the report request sends it), or
 * the server's message.
 */
class ReportAvailableItemsContinuation(
    private val homeRepository: HomeRepository,
    private val type: VideoType,
) : suspend (FlowCollector<Resource<List<Issue>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<Issue>>>) {
        collector.emit(Resource.Loading(true))
        // Locale.ROOT keeps the path the same under every device locale, e.g. Playlists becomes
        // "playlists" even under a Turkish locale.
        val response = homeRepository.api.getReportAvailableItems(type.name.lowercase(Locale.ROOT))
        val body = response.body()
        // Success needs an ok status, a body, error code 0 and a result. If any of these is
        // missing, the error branches handle it.
        if (response.isSuccessful && body != null && body.error == 0 && body.result != null) {
            collector.emit(Resource.Success(body.result!!))
        } else if (body?.msg != null) {
            collector.emit(Resource.Error(message = body.msg))
        } else {
            collector.emit(Resource.Error(msgId = R.string.failed_to_load))
        }
    }
}
