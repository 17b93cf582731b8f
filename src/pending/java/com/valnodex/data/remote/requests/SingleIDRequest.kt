package com.valnodex.data.remote.requests

import md.b_2

/**
 * Holds exactly one non-null id. Requests that need several ids use a list type instead.
 */
data class SingleIDRequest(
    @b_2("id")
    val id: String
)
