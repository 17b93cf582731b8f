/*
 * The top-level packages reply, holding PackagePrices entries, PackageFeature entries, background
 * strings, a free-trial flag and an error code.
 */
package com.valnodex.data.remote.responses.purchase

data class PackagesResponse(
    val backgrounds: List<String>,
    val error: Int,
    val msg: String? = null,
    val features: List<PackageFeature>,
    val freeTrialAvailable: Boolean,
    val packages: List<PackagePrices>
)
