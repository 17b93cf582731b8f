package com.melvilia.sdk.internal

import com.melvilia.sdk.BeaconBackgroundNotification
import com.melvilia.sdk.BeaconOpenedNotification
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parsed representation of a Beacon push message.
 *
 * The push data payload carries a JSON string under the `beacon` key. This class
 * parses that JSON into structured fields plus a free-form `data` map for custom
 * key-value pairs.
 *
 * Expected JSON shape inside the `beacon` data field:
 * ```json
 * {
 *   "nid": "notification-uuid",
 *   "title": "Title",
 *   "subtitle": "Subtitle",
 *   "body": "Body text",
 *   "image": "https://cdn.example.com/image.png",
 *   "badge": 3,
 *   "silent": false,
 *   "data": { "key": "value" }
 * }
 * ```
 *
 * @param notificationId Unique notification ID (`nid` from the JSON).
 * @param title Notification title, or null if absent.
 * @param subtitle Notification subtitle.
 * @param body Notification body text.
 * @param imageUrl URL for a rich notification image.
 * @param badge Badge count to set on the app icon.
 * @param data Custom key-value pairs from the `data` object.
 * @param silent True if this is a silent/data-only push.
 * @param raw The full raw JSON string for access to any additional fields.
 */
internal data class BeaconMessage(
    val notificationId: String,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val imageUrl: String?,
    val badge: Int?,
    val data: Map<String, Any?>,
    val silent: Boolean,
    val raw: String
) {
    /** Convert to a [BeaconBackgroundNotification] event. */
    fun toBackground() = BeaconBackgroundNotification(
        notificationId = notificationId,
        data = data
    )

    /** Convert to a [BeaconOpenedNotification] event. */
    fun toOpened() = BeaconOpenedNotification(
        notificationId = notificationId,
        title = title,
        subtitle = subtitle,
        body = body,
        imageUrl = imageUrl,
        data = data
    )

    companion object {
        /** The data-payload key that carries the Beacon JSON string. */
        const val KEY = "beacon"

        /**
         * Attempts to parse a [BeaconMessage] from a push data payload.
         *
         * Returns null if the `beacon` key is absent or the JSON is malformed.
         */
        fun parse(data: Map<String, String>): BeaconMessage? {
            // A missing key and a key whose JSON later fails to parse both yield null, so callers
            // cannot tell a non-Beacon push from a broken one.
            val json = data[KEY] ?: return null
            return parseJson(json)
        }

        /**
         * Parses a [BeaconMessage] directly from a JSON string.
         *
         * Returns null if the JSON is malformed or missing required fields.
         */
        fun parseJson(raw: String): BeaconMessage? {
            // Only JSONException is caught; a syntactically valid payload that is not an object
            // also fails here and returns null.
            val obj = try {
                JSONObject(raw)
            } catch (_: JSONException) {
                return null
            }

            // optString returns an empty string for an absent nid, so absent and empty IDs are
            // both rejected.
            val nid = obj.optString("nid")
            if (nid.isEmpty()) return null

            // Only nid is required; every other field falls back to null, empty or false.
            return BeaconMessage(
                notificationId = nid,
                title = obj.jsonText("title"),
                subtitle = obj.jsonText("subtitle"),
                body = obj.jsonText("body"),
                imageUrl = obj.jsonText("image"),
                badge = if (obj.has("badge")) obj.optInt("badge") else null,
                data = obj.optJSONObject("data")?.toMap() ?: emptyMap(),
                silent = obj.optBoolean("silent"),
                raw = raw
            )
        }

        /**
         * Extracts a nullable String from a JSON field that may be absent,
         * explicitly null, empty, or a non-string value (coerced to string).
         */
        private fun JSONObject.jsonText(key: String): String? {
            // isNull is true both for an absent key and for an explicit JSON null, so neither
            // becomes the text "null" via optString.
            if (isNull(key)) return null
            // Non-string values are coerced, so a numeric title of 5 becomes "5".
            val s = optString(key)
            // An empty string is treated the same as an absent field.
            return s.ifEmpty { null }
        }

        /** Converts a JSONObject to a Kotlin Map, recursively converting nested values. */
        private fun JSONObject.toMap(): Map<String, Any?> {
            // Keys keep the iteration order of the JSONObject, and nested objects and arrays are
            // converted too.
            return keys().asSequence().associateWith { key -> opt(key).toValue() }
        }

        // Nested JSONObject.NULL values become Kotlin null so the map holds no org.json sentinels.
        private fun Any?.toValue(): Any? = when (this) {
            is JSONObject -> toMap()
            is JSONArray -> (0 until length()).map { opt(it).toValue() }
            JSONObject.NULL -> null
            else -> this
        }
    }
}
