package com.valnodex.data.remote.requests.analytics

import md.b_2

/**
 * A single key/value pair, where the key is required and the value may be null.
 */
data class EventItemContext(

    /**
     * Key of the EventItemContext
     */
    @b_2("key")
    val key: String,

    /**
     * Value of the EventItemContext
     */
    @b_2("value")
    val value: String?
)
