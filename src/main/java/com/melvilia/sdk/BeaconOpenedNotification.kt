/*
 * Holds an opened notification's id, optional text fields, image URL and data map.
 */
package com.melvilia.sdk

data class BeaconOpenedNotification(
    val notificationId: String,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val imageUrl: String?,
    val data: Map<String, Any?>,
)
