package com.valnodex.data.remote.requests.analytics

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and value may be null. The entity and context objects are always required. The
 * timestamp is a Double, so it can hold fractional values.
 */
data class EventItem(

    /**
     * ID of the event
     */
    @SerializedName("id")
    val id: String,

    /**
     * Type of the event
     */
    @SerializedName("name")
    val name: EventItemType,

    /**
     * UUID of the event
     */
    @SerializedName("uuid")
    val uuid: String?,

    /**
     * Value of the event
     */
    @SerializedName("value")
    val value: Long?,

    /**
     * Entry of the event
     */
    @SerializedName("entity")
    val entity: EventItemEntry,

    /**
     * Context of the event
     */
    @SerializedName("context")
    val context: EventItemContext,

    /**
     * When the event occurred
     */
    @SerializedName("timestamp")
    val timestamp: Double
)
