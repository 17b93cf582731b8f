package com.valnodex.data.remote.responses.purchase

import md.b_2

/**
 * discount is nullable and discountActivated is a separate flag, so nothing here stops them
 * disagreeing. Numeric prices sit beside localized strings that are not derived from them.
 */
data class PackagePrices(
    @field:b_2("discount")
    val discount: Discount?,
    @field:b_2("discountActivated")
    val discountActivated: Boolean,
    @field:b_2("id")
    val id: String,
    @field:b_2("localizedName")
    val localizedName: String,
    @field:b_2("localizedOffRatePercent")
    val localizedOffRatePercent: String,
    @field:b_2("localizedPricePerMonth")
    val localizedPricePerMonth: String,
    @field:b_2("localizedTotalPrice")
    val localizedTotalPrice: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("offRatePercent")
    val offRatePercent: Int,
    @field:b_2("pricePerMonth")
    val pricePerMonth: Int,
    @field:b_2("totalPrice")
    val totalPrice: Int,
    @field:b_2("type")
    val type: String
)
