/*
 * Request body whose newName property is sent under the JSON key name.
 */
package com.valnodex.data.remote.requests

import com.google.gson.annotations.SerializedName

data class ChangeNameRequest(
    @SerializedName("name")
    val newName: String
)
