package com.melvilia.sdk

/**
 * Options for the Beacon SDK.
 */
data class BeaconOptions @JvmOverloads constructor(
    /** Base URL of the Beacon backend. */
    val apiBaseUrl: String,
    /** Optional icon resource id for notifications. */
    val smallIcon: Int? = null,
    /** Optional accent color for notifications. */
    val accentColor: Int? = null,
    /** Notification channel id. */
    val notificationChannelId: String = DEFAULT_CHANNEL_ID,
    /** Whether to show a system notification when a push arrives in the foreground. */
    val showNotificationsInForeground: Boolean = true,
    /** Whether to open the app when the user taps a notification. */
    val openAppOnTap: Boolean = true,
) {
    companion object {
        /**
         * Used as notificationChannelId whenever BeaconOptions is built without an explicit
         * channel.
         */
        const val DEFAULT_CHANNEL_ID = "beacon_default"
    }
}
