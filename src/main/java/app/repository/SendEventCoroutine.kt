/*
 * Wraps one analytics event item in a send-event request and posts it through the analytics API.
 */
package app.repository

import com.valnodex.data.remote.requests.analytics.EventItem
import com.valnodex.data.remote.requests.analytics.SendEventRequest

class SendEventCoroutine(
    private val repository: AnalyticsRepository,
    private val item: EventItem
) {
    suspend operator fun invoke() = repository.analyticsApi.sendEvent(SendEventRequest(item))
}
