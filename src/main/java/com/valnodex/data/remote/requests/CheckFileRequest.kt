/*
 * Wraps a list of CheckFile entries so that many files go in one request.
 */
package com.valnodex.data.remote.requests

data class CheckFileRequest(
    val files: List<CheckFile>
)
