package com.valnodex.data.remote.requests.analytics

import md.b_2

/**
 * Only uuid and value may be null. The entity and context objects are always required. The
 * timestamp is a Double, so it can hold fractional values.
 */
data class EventItem(

    /**
     * ID of the event
     */
    @b_2("id")
    val id: String,

    /**
     * Type of the event
     */
    @b_2("name")
    val name: EventItemType,

    /**
     * UUID of the event
     */
    @b_2("uuid")
    val uuid: String?,

    /**
     * Value of the event
     */
    @b_2("value")
    val value: Long?,

    /**
     * Entry of the event
     */
    @b_2("entity")
    val entity: EventItemEntry,

    /**
     * Context of the event
     */
    @b_2("context")
    val context: EventItemContext,

    /**
     * When the event occurred
     */
    @b_2("timestamp")
    val timestamp: Double
)
