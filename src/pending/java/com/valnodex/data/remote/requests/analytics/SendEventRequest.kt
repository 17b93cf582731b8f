package com.valnodex.data.remote.requests.analytics

import md.b_2

/**
 * Wraps exactly one EventItem under the "event" key.
 */
data class SendEventRequest(
    @b_2("event")
    val event: EventItem
)
