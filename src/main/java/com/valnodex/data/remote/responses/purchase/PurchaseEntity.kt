/*
 * Carries a purchase response: an error code, a price and a list of feature entries.
 */
package com.valnodex.data.remote.responses.purchase

data class PurchaseEntity(
    val error:Int,
    val price:Int,
    val feature:List<PurchaseFeaturesEntity>,
)
