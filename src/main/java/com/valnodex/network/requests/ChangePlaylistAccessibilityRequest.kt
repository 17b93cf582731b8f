/*
 * Pairs a playlist id with the private or public state to set.
 */
package com.valnodex.network.requests

data class ChangePlaylistAccessibilityRequest(
    val id: String,
    val isPrivate: Boolean,
)
