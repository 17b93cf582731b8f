package app.playlist

import android.content.SharedPreferences
import app.albums.PreferenceUtils

/** Whether the stored value of key (or fallback when unset) equals value. */
internal fun SharedPreferences.preferenceMatches(key: String, fallback: String, value: String): Boolean =
    PreferenceUtils.preferenceMatches(this, key, fallback, value)
