/*
 * Holds a list of song ids and one isDelete flag, so adding and removing share a single body.
 */
package com.valnodex.data.remote.requests

data class AddOrRemoveSongsFromLibraryRequest(
    val ids: List<String>,
    val isDelete: Boolean
)
