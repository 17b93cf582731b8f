package com.melvilia.sdk.internal

import com.melvilia.sdk.BeaconTagValue
import org.json.JSONObject

/**
 * Payload sent to the Beacon device registration endpoint.
 *
 * @param playerId Existing player ID, or null for a new registration.
 * @param appId Beacon app ID.
 * @param pushToken Push registration token.
 * @param notificationPermission Notification permission state, e.g. "authorized".
 * @param timezone Device timezone ID (e.g. "America/New_York").
 * @param languageCode Device language code (e.g. "en").
 * @param deviceModel Device model string.
 * @param osVersion Device OS version.
 * @param sdkVersion Beacon SDK version string.
 * @param appVersion Host app version.
 * @param username User identifier to set, or null if not changed.
 * @param phoneNumber Phone number to set, or null if not changed.
 * @param tags Tag key-value pairs to set.
 * @param replaceTags Whether to clear all existing tags before applying.
 */
internal data class DeviceRegistration(
    val playerId: String?,
    val appId: String,
    val pushToken: String?,
    val notificationPermission: String?,
    val timezone: String?,
    val languageCode: String?,
    val deviceModel: String?,
    val osVersion: String?,
    val sdkVersion: String?,
    val appVersion: String?,
    val username: StringChange?,
    val phoneNumber: StringChange?,
    val tags: Map<String, BeaconTagValue?>?,
    val replaceTags: Boolean = false
) {
    /** Serializes the registration to JSON for the device registration endpoint. */
    fun toJson(): JSONObject = JSONObject().apply {
        // app_id and device_type are always sent; every other field is written only when non-null.
        put("app_id", appId)
        put("device_type", DEVICE_TYPE_ANDROID)
        pushToken?.let { put("identifier", it) }
        notificationPermission?.let {
            // Any permission state other than "authorized" maps to -2, so "denied" and
            // "provisional" send the same notification_types.
            put("notification_types", if (it == "authorized") 1 else -2)
            put("notification_permission", it)
        }
        timezone?.let { put("timezone_id", it) }
        languageCode?.let { put("language", it) }
        deviceModel?.let { put("device_model", it) }
        osVersion?.let { put("device_os", it) }
        sdkVersion?.let { put("sdk", it) }
        appVersion?.let { put("game_version", it) }

        // A null StringChange leaves the field out of the payload, while a change whose value is
        // null sends JSON null to clear it.
        when (val u = username) {
            is StringChange -> put("external_user_id", u.value ?: JSONObject.NULL)
            null -> {}
        }
        when (val p = phoneNumber) {
            is StringChange -> put("phone_number", p.value ?: JSONObject.NULL)
            null -> {}
        }
        // An empty tag map is omitted unless replaceTags is set, where an empty tags object is
        // sent so that all tags are cleared.
        tags?.let { t ->
            if (t.isNotEmpty() || replaceTags) {
                put("tags", JSONObject().apply {
                    // A null tag value is sent as JSON null.
                    t.forEach { (key, value) -> put(key, value?.toJson() ?: JSONObject.NULL) }
                })
            }
        }
        // replace_tags is sent even when tags is null, in which case no tags object accompanies
        // it.
        if (replaceTags) put("replace_tags", true)
    }

    companion object {
        const val DEVICE_TYPE_ANDROID = 1
    }
}
