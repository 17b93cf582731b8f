package com.valnodex.data.remote.responses.purchase

/**
 * Unlike the other purchase types, these fields carry no b_2 annotation.
 */
data class PackageFeature(
    val image: String,
    val title: String
)
