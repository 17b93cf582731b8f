/*
 * Carries a list of song ids plus a flag that chooses removal over addition.
 */
package com.valnodex.network.requests

data class AddOrRemoveSongsFromLibraryRequest(
    val ids: List<String>,
    val isDelete: Boolean
)
