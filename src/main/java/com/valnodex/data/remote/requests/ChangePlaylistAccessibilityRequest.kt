/*
 * Pairs a playlist id with the isPrivate flag that should be applied to it.
 */
package com.valnodex.data.remote.requests

data class ChangePlaylistAccessibilityRequest(
    val id: String,
    val isPrivate: Boolean
)
