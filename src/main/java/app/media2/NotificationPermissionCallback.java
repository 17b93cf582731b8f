/*
 * Reacts to a yes/no result: whatever the answer, it stores false under
 * allow_to_show_notification_dialog, and only when the answer is true does it start the stored
 * intent for a result with request code 133.
 */
package app.media2;

import android.app.Activity;
import android.content.Intent;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;
import com.valnodex.utils.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationPermissionCallback implements Function1 {
    public final Activity activity;
    public final Intent intent;
    public final AppPreference preferences;

    public NotificationPermissionCallback(AppPreference appPreference, Activity activity, Intent intent) {
        this.preferences = appPreference;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object granted) {
        // The argument must be a Boolean; any other type fails the cast with a ClassCastException,
        // and null fails with a NullPointerException.
        boolean booleanValue = ((Boolean) granted).booleanValue();
        BooleanPreferenceWriter.saveBoolean(this.preferences.prefs, "allow_to_show_notification_dialog", false);
        if (booleanValue) {
            this.activity.startActivityForResult(this.intent, 133);
        }
        return Unit.INSTANCE;
    }
}
