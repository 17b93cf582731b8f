/*
 * Holds a discounted price offer mapped by Gson, giving the price both as a number and as a
 * display string.
 */
package com.valnodex.data.remote.responses.purchase

import com.google.gson.annotations.SerializedName

/**
 * Each field's JSON key is the same as its property name.
 */
data class Discount(
    @field:SerializedName("discountPercent")
    val discountPercent: Int,
    @field:SerializedName("labels")
    val labels: List<Label>,
    @field:SerializedName("localizedPriceWithDiscount")
    val localizedPriceWithDiscount: String,
    @field:SerializedName("priceWithDiscount")
    val priceWithDiscount: Int
)
