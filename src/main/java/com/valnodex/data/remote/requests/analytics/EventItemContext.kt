package com.valnodex.data.remote.requests.analytics

import com.google.gson.annotations.SerializedName

/**
 * A single key/value pair, where the key is required and the value may be null.
 */
data class EventItemContext(

    /**
     * Key of the EventItemContext
     */
    @SerializedName("key")
    val key: String,

    /**
     * Value of the EventItemContext
     */
    @SerializedName("value")
    val value: String?
)
