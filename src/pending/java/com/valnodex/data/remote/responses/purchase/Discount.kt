package com.valnodex.data.remote.responses.purchase

import md.b_2

/**
 * Holds the price both as a raw number (priceWithDiscount) and as display text; nothing here keeps
 * the two consistent.
 */
data class Discount(
    @field:b_2("discountPercent")
    val discountPercent: Int,
    @field:b_2("labels")
    val labels: List<Label>,
    @field:b_2("localizedPriceWithDiscount")
    val localizedPriceWithDiscount: String,
    @field:b_2("priceWithDiscount")
    val priceWithDiscount: Int
)
