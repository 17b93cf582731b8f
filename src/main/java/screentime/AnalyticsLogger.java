package screentime;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Carries the analytics context a screen was opened from in its navigation arguments.
 */
public final class AnalyticsLogger {
    public static final String EVENT_KEY = "analyticsEventKey";
    public static final String EVENT_VALUE = "analyticsEventValue";

    public static void putEvent(Bundle bundle, AnalyticsEvent event) {
        bundle.putString(EVENT_KEY, event.getKey());
        // A null value is stored as null and read back as null.
        bundle.putString(EVENT_VALUE, event.getValue());
    }

    /** The event a screen was opened with (putEvent's keys in its arguments), or null. */
    public static AnalyticsEvent fromFragment(Fragment fragment) {
        Bundle args = fragment.getArguments();
        String key = args == null ? null : args.getString(EVENT_KEY);
        // Without the key no event is built, whatever value is stored.
        return key == null ? null : new AnalyticsEvent(key, args.getString(EVENT_VALUE));
    }
}
