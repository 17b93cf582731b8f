package com.valnodex.models

import f7.JsonField

/**
 * JSON keys are fixed by the annotations; forceVersion and latestVersion are var, so they can be
 * reassigned after parsing.
 */
data class AndroidAppVersion(
    @JsonField("changeLog") val changeLog: String,
    @JsonField("forceVersion") var forceVersion: String,
    @JsonField("latestVersion") var latestVersion: String,
    @JsonField("urlBrowser") val urlBrowser: String,
    @JsonField("urlDeep") val urlDeep: String
)
