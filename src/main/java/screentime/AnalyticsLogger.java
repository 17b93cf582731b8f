package screentime;

import android.os.Bundle;

/**
 * Carries the analytics context a screen was opened from in its navigation arguments.
 */
public final class AnalyticsLogger {
    public static final String EVENT_KEY = "analyticsEventKey";
    public static final String EVENT_VALUE = "analyticsEventValue";

    public static void putEvent(Bundle bundle, AnalyticsEvent event) {
        bundle.putString(EVENT_KEY, event.getKey());
        bundle.putString(EVENT_VALUE, event.getValue());
    }
}
