package com.valnodex.data.remote.requests.analytics

import md.b_2

/**
 * Both the entry type and the id are required. Neither can be null.
 */
data class EventItemEntry(

    /**
     * Type of the entry
     */
    @b_2("type")
    val type: EventItemEntryType,

    /**
     * ID of the entry
     */
    @b_2("id")
    val id: String
)
