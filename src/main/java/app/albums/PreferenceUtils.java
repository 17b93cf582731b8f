/*
 * Tells whether a stored string preference, or its default, equals an expected value. A null
 * result throws.
 */
package app.albums;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtils {
    public static boolean preferenceMatches(SharedPreferences sharedPreferences, String str, String str2, String str3) {
        String string = sharedPreferences.getString(str, str2);
        Intrinsics.checkNotNull(string);
        return str3.equals(string);
    }
}
