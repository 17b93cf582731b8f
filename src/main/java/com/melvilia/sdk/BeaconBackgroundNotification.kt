/*
 * Holds a notification's id and its data map, whose values may be null.
 */
package com.melvilia.sdk

data class BeaconBackgroundNotification(
    val notificationId: String,
    val data: Map<String, Any?>,
)
