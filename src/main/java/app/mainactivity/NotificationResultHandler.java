/*
 * Receives a Boolean result. When it is false, it shows the push_notification_not_showing message
 * on the activity; when it is true, nothing happens.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import helpers.KeyboardHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationResultHandler implements Function1 {
    public final MainActivity activity;

    public NotificationResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the callback is given null instead of a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = MainActivity.NO_FLAGS;
        if (!booleanValue) {
            KeyboardHelper.showMessage(this.activity, com.valnodex.R.string.push_notification_not_showing);
        }
        return Unit.INSTANCE;
    }
}
