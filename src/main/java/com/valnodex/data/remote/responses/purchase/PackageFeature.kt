package com.valnodex.data.remote.responses.purchase

/**
 * Unlike the other purchase types, these fields carry no SerializedName annotation.
 */
data class PackageFeature(
    val image: String,
    val title: String
)
