/*
 * A Gson-mapped reply with an integer error field, two message strings (msg and enMsg), and an
 * integer percent and price.
 */
package com.valnodex.data.remote.responses.purchase

import com.google.gson.annotations.SerializedName

data class OffCodeDetail(
    @field:SerializedName("error")
    val error: Int,
    @field:SerializedName("msg")
    val msg: String,
    @field:SerializedName("enMsg")
    val enMsg: String,
    @field:SerializedName("percent")
    val percent: Int,
    @field:SerializedName("price")
    val price: Int
)
