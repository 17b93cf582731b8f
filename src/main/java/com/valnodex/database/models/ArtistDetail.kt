/*
 * Holds an artist's profile, plus home items set after construction.
 */
package com.valnodex.database.models

import com.valnodex.models.home.HomeItemsEntity

data class ArtistDetail(
    val artistId: String,
    val name: String,
    val subtitle: String,
    val photo: String,
    val thumbnail: String,
    val isFollowing: Boolean,
    val source: String,
    val shareLink: String
) {
    /**
     * Body property: equals, copy and toString ignore it.
     */
    var items: List<HomeItemsEntity> = emptyList()
}
