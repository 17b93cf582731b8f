/*
 * Wraps one EventItem, which Gson nests under the JSON key "event".
 */
package com.valnodex.data.remote.requests.analytics

import com.google.gson.annotations.SerializedName

data class SendEventRequest(
    @SerializedName("event")
    val event: EventItem
)
