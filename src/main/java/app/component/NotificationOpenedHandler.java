/*
 * Handles a tapped push notification by taking a link from its data map and opening MainActivity
 * with it, or doing nothing when no link is found. As a Kotlin Function1 bound to the application,
 * it returns Unit.
 */
package app.component;

import android.content.Intent;

import com.melvilia.sdk.BeaconOpenedNotification;
import com.valnodex.BaseApplication;
import com.valnodex.ui.views.activity_main.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationOpenedHandler implements Function1 {
    public final BaseApplication application;

    public NotificationOpenedHandler(BaseApplication baseApplication) {
        super();
        this.application = baseApplication;
    }

    @Override
    public final Object invoke(Object p0) {
        Intent intent;
        BeaconOpenedNotification opened = (BeaconOpenedNotification) p0;
        Intrinsics.checkNotNullParameter(opened, "opened");
        Map data = opened.getData();
        Object obj = data.get("id");
        String str;
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = null;
        }
        // The id value wins, and app_link is read only when id is missing or not a String; for
        // example, an Integer id falls through to app_link.
        if (str == null) {
            Object obj2 = data.get("app_link");
            str = (obj2 instanceof String) ? (String) obj2 : null;
        }
        if (str != null) {
            BaseApplication baseApplication = this.application;
            intent = new Intent(baseApplication.getApplicationContext(), MainActivity.class);
            intent.putExtra("app_link", str);
            intent.putExtra("app_link_from_notification", true);
            // NEW_TASK is required when starting an activity from the application context, and
            // REORDER_TO_FRONT brings a running MainActivity forward instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            baseApplication.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
