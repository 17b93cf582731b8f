/*
 * Pairs a ProfileEvent with an optional message string.
 */
package com.valnodex.models

/**
 * msg is nullable regardless of which event is set.
 */
data class ProfileEventContainer(
    val event: ProfileEvent,
    val msg: String?
    )
