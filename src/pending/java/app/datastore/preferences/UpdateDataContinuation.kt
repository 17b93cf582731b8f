package app.datastore.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.updateData(
    transform: suspend (t: Preferences) -> Preferences
): Preferences {
    // A transform that returns plain Preferences makes the cast below throw ClassCastException.
    val mutablePreferences = transform(this)

    // The transform has to return MutablePreferences; set their flag before handing them back.
    (mutablePreferences as MutablePreferences).b.a.set(true)

    return mutablePreferences
}
