/*
 * Immutable record of a playlist's display, permission and sharing fields.
 */
package com.valnodex.models

/**
 * Only subtitle is nullable, and updatedAt stays a raw String.
 */
data class PlaylistItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val photo: String,
    val thumbnail: String,
    val isPrivate: Boolean,
    val isFollowing: Boolean,
    val canEdit: Boolean,
    val shareLink: String,
    val updatedAt: String
)
