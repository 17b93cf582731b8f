/*
 * Converts the stored device state to a JSONObject and back, so that fromJson(toJson()) restores
 * the same values. Plain string fields map to a string or a JSON null. Each pending string change
 * is wrapped in its own object, which keeps "no change" apart from "clear". Tags and opens are
 * written in full and filtered on read, so malformed entries are dropped rather than failing the
 * whole load.
 */
package com.melvilia.sdk.internal

import com.melvilia.sdk.BeaconTagValue
import org.json.JSONArray
import org.json.JSONObject

/**
 * The local, device-scoped state: the app identity, the latest push token,
 * permission state and any pending username, phone number, tag and open
 * operations. Serialized to and from JSON so it can be stored.
 *
 * Null fields are written as explicit JSON nulls so that they read back as null.
 */
public data class PersistedState(
    val appId: String? = null,
    val pushToken: String? = null,
    val permission: String? = null,
    val permissionRequested: Boolean = false,
    val pendingUsername: StringChange? = null,
    val pendingPhoneNumber: StringChange? = null,
    val pendingTags: Map<String, BeaconTagValue?> = emptyMap(),
    val pendingTagsReplace: String? = null,
    val pendingOpens: List<PendingOpen> = emptyList(),
) {
  /**
   * The four scalar fields are always written, and permissionRequested is written even when it is
   * false, so every key is present in the output.
   */
  fun toJson(): JSONObject =
      JSONObject()
          .put("appId", appId ?: JSONObject.NULL)
          .put("pushToken", pushToken ?: JSONObject.NULL)
          .put("permission", permission ?: JSONObject.NULL)
          .put("permissionRequested", permissionRequested)
          .apply {
            // The key is left out when there is no pending change, while StringChange(null)
            // becomes {"value": null}; fromJson's change() reads these back as null and
            // StringChange(null) respectively.
            pendingUsername?.let { put("pendingUsername", JSONObject().put("value", it.value ?: JSONObject.NULL)) }
            pendingPhoneNumber?.let { put("pendingPhoneNumber", JSONObject().put("value", it.value ?: JSONObject.NULL)) }
            // The tag map is always written, even when empty, and a null tag value is stored as a
            // JSON null entry rather than being left out.
            put(
                "pendingTags",
                JSONObject().also { json ->
                  pendingTags.forEach { (key, value) -> json.put(key, value?.toJson() ?: JSONObject.NULL) }
                },
            )
            put("pendingTagsReplace", pendingTagsReplace ?: JSONObject.NULL)
            put(
                "pendingOpens",
                JSONArray().also { array ->
                  pendingOpens.forEach {
                    // The property openedAtMillis is stored under the key "openedAt", which is the
                    // key fromJson reads.
                    array.put(JSONObject().put("notificationId", it.notificationId).put("openedAt", it.openedAtMillis))
                  }
                },
            )
          }

  companion object {
    fun fromJson(json: JSONObject): PersistedState {
      // A linked map keeps tags in the order the JSON keys are iterated.
      val pendingTags = linkedMapOf<String, BeaconTagValue?>()
      json.optJSONObject("pendingTags")?.let { raw ->
        for (key in raw.keys()) {
          // An explicit JSON null becomes a null entry, which keeps the key in the map.
          if (raw.isNull(key)) {
            pendingTags[key] = null
          } else {
            // If BeaconTagValue.fromJson returns null, the key is dropped entirely rather than
            // stored as null.
            BeaconTagValue.fromJson(raw.get(key))?.let { pendingTags[key] = it }
          }
        }
      }
      val pendingOpens = mutableListOf<PendingOpen>()
      json.optJSONArray("pendingOpens")?.let { raw ->
        for (index in 0 until raw.length()) {
          // Array elements that are not objects are skipped.
          val open = raw.optJSONObject(index) ?: continue
          val notificationId = open.optString("notificationId")
          // Opens with a missing or empty notificationId are discarded, and a missing openedAt
          // reads as 0.
          if (notificationId.isNotEmpty()) {
            pendingOpens += PendingOpen(notificationId, openedAtMillis = open.optLong("openedAt"))
          }
        }
      }
      // isNull is true for both a missing key and a JSON null, so both give null; a non-string
      // value is turned into text, for example 5 becomes "5".
      fun text(key: String): String? = if (json.isNull(key)) null else json.optString(key)
      // An absent object means no pending change; a null "value" means an explicit clear.
      fun change(key: String): StringChange? =
          json.optJSONObject(key)?.let { StringChange(if (it.isNull("value")) null else it.optString("value")) }
      // A missing permissionRequested reads as false.
      return PersistedState(
          appId = text("appId"),
          pushToken = text("pushToken"),
          permission = text("permission"),
          permissionRequested = json.optBoolean("permissionRequested"),
          pendingUsername = change("pendingUsername"),
          pendingPhoneNumber = change("pendingPhoneNumber"),
          pendingTags = pendingTags,
          pendingTagsReplace = text("pendingTagsReplace"),
          pendingOpens = pendingOpens,
      )
    }
  }
}
