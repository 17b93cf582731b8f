/*
 * Holds an album's id and name as immutable strings.
 */
package com.valnodex.data.remote.responses

data class Album(
    val id: String,
    val name: String
)
