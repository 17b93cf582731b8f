/*
 * Holds Gson-mapped app version data: a change log, forceVersion and latestVersion strings, and
 * two URLs; only the two version fields can be reassigned.
 */
package com.valnodex.data.remote.responses

import com.google.gson.annotations.SerializedName

data class AndroidAppVersion(
    @SerializedName("changeLog") val changeLog: String,
    @SerializedName("forceVersion") var forceVersion: String,
    @SerializedName("latestVersion") var latestVersion: String,
    @SerializedName("urlBrowser") val urlBrowser: String,
    @SerializedName("urlDeep") val urlDeep: String
)
