/*
 * Issue report for an id; inputValue may be left out by callers and then defaults to an empty
 * string.
 */
package com.valnodex.data.remote.requests

data class ReportIssueRequest(
    val id:String,
    val value:String,
    val inputValue:String = "",
    val type:String
)
