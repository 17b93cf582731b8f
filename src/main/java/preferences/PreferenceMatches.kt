package preferences

import android.content.SharedPreferences

/** True when the stored value of [key] (or [default] when none is stored) is [value]. */
fun SharedPreferences.preferenceMatches(key: String, default: String, value: String): Boolean =
    getString(key, default) == value
