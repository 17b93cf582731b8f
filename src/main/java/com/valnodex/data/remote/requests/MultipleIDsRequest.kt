/*
 * Generic body for a list of ids, for calls that take many ids at once.
 */
package com.valnodex.data.remote.requests

data class MultipleIDsRequest(
    val ids: List<String>
)
