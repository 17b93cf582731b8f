/*
 * Holds one artist detail section, keeping its entries as an unparsed Gson JsonArray.
 */
package com.valnodex.models.artist

import com.google.gson.JsonArray

data class ArtistDetailItem(
    val title: String,
    val type: String,
    val style: String,
    val items: JsonArray
)
