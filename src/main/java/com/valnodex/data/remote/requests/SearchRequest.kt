/*
 * Holds a search keyword with a page number and a type string, all in one request body.
 */
package com.valnodex.data.remote.requests

data class SearchRequest(
    val keyword:String,
    val page:Int,
    val type:String
)
