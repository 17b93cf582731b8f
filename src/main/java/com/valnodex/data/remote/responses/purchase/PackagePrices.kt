/*
 * Describes one purchasable package as Gson maps it. Each numeric price and off-rate field has a
 * matching localized display string, and there is an optional Discount and a discountActivated
 * flag.
 */
package com.valnodex.data.remote.responses.purchase

import com.google.gson.annotations.SerializedName

/**
 * discount is the only nullable field, and nothing in this type ties whether it is present to
 * discountActivated.
 */
data class PackagePrices(
    @field:SerializedName("discount")
    val discount: Discount?,
    @field:SerializedName("discountActivated")
    val discountActivated: Boolean,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("localizedName")
    val localizedName: String,
    @field:SerializedName("localizedOffRatePercent")
    val localizedOffRatePercent: String,
    @field:SerializedName("localizedPricePerMonth")
    val localizedPricePerMonth: String,
    @field:SerializedName("localizedTotalPrice")
    val localizedTotalPrice: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("offRatePercent")
    val offRatePercent: Int,
    @field:SerializedName("pricePerMonth")
    val pricePerMonth: Int,
    @field:SerializedName("totalPrice")
    val totalPrice: Int,
    @field:SerializedName("type")
    val type: String
)
