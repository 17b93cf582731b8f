package com.valnodex.data.remote.requests

import md.b_2

/**
 * The annotation string "name" differs from the property name newName.
 */
data class ChangeNameRequest(
    @b_2("name")
    val newName: String
)
