/*
 * Groups an integer error code and an integer price with a list of feature entries.
 */
package com.valnodex.models.price

data class PurchaseEntity(
    val error: Int,
    val price: Int,
    val feature: List<PurchaseFeaturesEntity>,
)
