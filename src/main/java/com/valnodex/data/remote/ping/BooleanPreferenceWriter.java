/*
 * Stores one boolean under a key; apply() updates memory at once and writes to disk in the
 * background, so no failure is reported back.
 */
package com.valnodex.data.remote.ping;

import android.content.SharedPreferences;

public final class BooleanPreferenceWriter {
    public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
