package com.valnodex.data.local.models

/**
 * Pairs an item with a single link string; equality compares both fields.
 */
data class Link(
    val itemId: String,
    val link: String
)
