/*
 * Holds one report item as a title, a value and a hasInput flag.
 */
package com.valnodex.data.remote.responses.report

data class Issue(
    val title: String,
    val value: String,
    val hasInput: Boolean
)
