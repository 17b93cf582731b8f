/*
 * Pairs an id with a nullable link that can be reassigned.
 */
package com.valnodex.data.remote.responses

data class SongsLinkEntity(
    val id: String,
    var link: String?
)
