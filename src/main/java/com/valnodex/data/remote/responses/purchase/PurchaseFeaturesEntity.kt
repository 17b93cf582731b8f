/*
 * One feature entry of a purchase response, made of a title string and an image string.
 */
package com.valnodex.data.remote.responses.purchase

data class PurchaseFeaturesEntity(
    val title:String,
    val image:String
)
