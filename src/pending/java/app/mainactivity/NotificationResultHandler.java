package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import utils.KeyboardHelper;

/**
 * Gets the notification permission result; a denial only shows a message.
 */
public final class NotificationResultHandler implements kk.l_2 {
    public final MainActivity activity;

    public NotificationResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = MainActivity.NO_FLAGS;
        if (!booleanValue) {
            KeyboardHelper.showMessage(this.activity, com.valnodex.R.string.push_notification_not_showing);
        }
        return vj.d0_2.a;
    }
}
