/*
 * A Gson-mapped pair of a discount code and its color string.
 */
package com.valnodex.data.remote.responses.purchase

import com.google.gson.annotations.SerializedName

data class Label(
    @field:SerializedName("color")
    val color: String,
    @field:SerializedName("discountCode")
    val discountCode: String
)
