package com.valnodex.data.remote.requests.analytics

import md.b_2

/**
 * Batch form of SendEventRequest. It sends a list under the "events" key rather than a single
 * event.
 */
data class SendEventsRequest(
    @b_2("events")
    val events: List<EventItem>
)
