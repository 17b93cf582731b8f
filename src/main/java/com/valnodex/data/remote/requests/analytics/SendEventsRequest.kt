/*
 * Batches several EventItem values into one JSON array under the key "events".
 */
package com.valnodex.data.remote.requests.analytics

import com.google.gson.annotations.SerializedName

data class SendEventsRequest(
    @SerializedName("events")
    val events: List<EventItem>
)
