package com.valnodex.models.home

import e7.ItemList

/**
 * All fields are mutable and default to null, so an empty instance is valid and readers must
 * null-check.
 */
data class HomeItemsEntity(
    var type: String? = null,
    var title: String? = null,
    var style: String? = null,
    var items: ItemList? = null
)
