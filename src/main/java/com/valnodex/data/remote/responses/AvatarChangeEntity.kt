/*
 * Pairs a ProfileEvent with a new avatar link, which may be null.
 */
package com.valnodex.data.remote.responses

import com.valnodex.models.ProfileEvent

data class AvatarChangeEntity(
    val event: ProfileEvent,
    val newAvatarLink: String?
)
