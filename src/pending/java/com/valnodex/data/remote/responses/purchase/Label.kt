package com.valnodex.data.remote.responses.purchase

import md.b_2

/**
 * Both fields are non-null strings; no color format is enforced.
 */
data class Label(
    @field:b_2("color")
    val color: String,
    @field:b_2("discountCode")
    val discountCode: String
)
