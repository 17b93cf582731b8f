/*
 * Wraps the analytics events in one request and sends it, returning the raw Retrofit Response
 * rather than an ApiResult, so callers check the status themselves.
 */
package app.repository

import com.valnodex.data.remote.requests.analytics.EventItem
import com.valnodex.data.remote.requests.analytics.SendEventsRequest
import retrofit2.Response

internal suspend fun sendEventsCoroutine(
    repository: AnalyticsRepository,
    events: List<EventItem>
): Response<Unit> {

    val request = SendEventsRequest(events = events)
    return repository.analyticsApi.sendEvents(request)
}
