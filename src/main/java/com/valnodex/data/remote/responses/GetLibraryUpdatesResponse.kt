/*
 * Holds id strings, a sort value and a total item count.
 */
package com.valnodex.data.remote.responses

data class GetLibraryUpdatesResponse(
    val ids: List<String>,
    val sort: String,
    val totalItems: Int
)
