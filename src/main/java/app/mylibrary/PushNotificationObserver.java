/*
 * Reacts to whether push notifications can be shown. A false value shows a message on the activity
 * saying they are not showing; true does nothing.
 */
package app.mylibrary;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

import helpers.KeyboardHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushNotificationObserver implements Function1<Boolean, Unit> {

    public final MyLibraryActivity activity;

    public PushNotificationObserver(MyLibraryActivity myLibraryActivity) {
        this.activity = myLibraryActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing means a null value throws NullPointerException here.
        boolean shown = obj;
        int defaultInt = MyLibraryActivity.DEFAULT_INT;
        if (!shown) {
            KeyboardHelper.showMessage(this.activity, com.valnodex.R.string.push_notification_not_showing);
        }
        return Unit.INSTANCE;
    }
}
