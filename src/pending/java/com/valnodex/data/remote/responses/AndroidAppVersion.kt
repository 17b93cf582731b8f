package com.valnodex.data.remote.responses

import md.b_2

/**
 * forceVersion and latestVersion are mutable, while the other three fields stay read-only.
 */
data class AndroidAppVersion(
    @b_2("changeLog") val changeLog: String,
    @b_2("forceVersion") var forceVersion: String,
    @b_2("latestVersion") var latestVersion: String,
    @b_2("urlBrowser") val urlBrowser: String,
    @b_2("urlDeep") val urlDeep: String
)
