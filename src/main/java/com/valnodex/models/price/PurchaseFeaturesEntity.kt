/*
 * Pairs a title string with an image string; PurchaseEntity holds a list of these.
 */
package com.valnodex.models.price

data class PurchaseFeaturesEntity(
    val title: String,
    val image: String,
)
