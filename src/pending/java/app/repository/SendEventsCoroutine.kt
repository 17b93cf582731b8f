package app.repository

import com.valnodex.data.remote.requests.analytics.SendEventsRequest
import net.ellazo.ApiResponse

internal suspend fun sendEventsCoroutine(
    repository: AnalyticsRepository,
    events: ArrayList<Any>
): ApiResponse<Unit> {

    // The event list is passed into the request as given.
    val request = SendEventsRequest(events = events)
    return repository.api.sendEvents(request)
}
