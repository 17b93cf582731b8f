/*
 * Every field is a nullable var defaulting to null, so an empty instance can be built.
 */
package com.valnodex.models.home

import com.google.gson.JsonArray

data class HomeItemsEntity(
    var type: String? = null,
    var title: String? = null,
    var style: String? = null,
    var items: JsonArray? = null
)
