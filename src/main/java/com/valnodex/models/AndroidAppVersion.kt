/*
 * Holds five string fields parsed from JSON by Gson, each bound to its key through
 * @SerializedName.
 */
package com.valnodex.models

import com.google.gson.annotations.SerializedName

/**
 * The annotations fix the JSON keys, so renaming properties keeps parsing intact; both version
 * fields are var and can be reassigned later.
 */
data class AndroidAppVersion(
    @SerializedName("changeLog") val changeLog: String,
    @SerializedName("forceVersion") var forceVersion: String,
    @SerializedName("latestVersion") var latestVersion: String,
    @SerializedName("urlBrowser") val urlBrowser: String,
    @SerializedName("urlDeep") val urlDeep: String
)
