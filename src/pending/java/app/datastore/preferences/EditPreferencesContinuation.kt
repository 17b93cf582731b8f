/*
 * Runs the suspending transform on this receiver's mutable preferences and returns the edited
 * object.
 */
package app.datastore.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend inline fun Preferences.editPreferences(
    crossinline transform: suspend (t: MutablePreferences) -> Unit
): MutablePreferences = toMutablePreferences().apply { transform(this) }
