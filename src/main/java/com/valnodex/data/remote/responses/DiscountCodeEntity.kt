/*
 * Carries a discount-code response: error code plus optional message, price and percent.
 */
package com.valnodex.data.remote.responses

data class DiscountCodeEntity(
    val error:Int,
    val message:String?,
    val price:Int?,
    val percent:Int?
)
