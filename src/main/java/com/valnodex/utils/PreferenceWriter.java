package com.valnodex.utils;

import android.content.SharedPreferences;

/** Writes one string preference, as BooleanPreferenceWriter does for booleans. */
public final class PreferenceWriter {
    /**
     * Overwrites any string already stored under key; other keys stay as they are.
     */
    public static void saveString(SharedPreferences prefs, String key, String value) {
        // apply() writes to disk asynchronously and reports no failure back to the caller.
        prefs.edit().putString(key, value).apply();
    }
}
