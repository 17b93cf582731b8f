/*
 * Gson model of one home section, all fields nullable; items stays a raw Gson JsonArray rather
 * than typed objects.
 */
package com.valnodex.data.remote.responses.home

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class HomeItemsEntity(
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("style") var style: String? = null,
    @SerializedName("items") var items: JsonArray? = null,
)
