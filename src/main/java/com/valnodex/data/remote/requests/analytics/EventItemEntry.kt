package com.valnodex.data.remote.requests.analytics

import com.google.gson.annotations.SerializedName

/**
 * Both the entry type and the id are required. Neither can be null.
 */
data class EventItemEntry(

    /**
     * Type of the entry
     */
    @SerializedName("type")
    val type: EventItemEntryType,

    /**
     * ID of the entry
     */
    @SerializedName("id")
    val id: String
)
