/*
 * Immutable record of a title, path and type string with two numeric identifiers; id defaults to
 * 0.
 */
package com.valnodex.data.local.models

data class ImportedPaths(
    val id: Int = 0,
    val rowId: Long,
    val title: String,
    val path: String,
    val type: String,
)
