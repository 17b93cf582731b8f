/*
 * Room entity holding an artist's profile fields, with the artist's home items attached in memory
 * only.
 */
package com.valnodex.data.local.models.artist

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valnodex.data.remote.responses.home.HomeItemsEntity

/**
 * Artist details together with the artist's home items
 */
@Entity
data class ArtistDetail(
    @PrimaryKey val artistId: String,
    val name: String,
    val subtitle: String,
    var photo: String,
    val thumbnail: String,
    var isFollowing: Boolean,
    val source: String,
    val shareLink: String
) {
    @Ignore
    var items: List<HomeItemsEntity> = listOf()
}
