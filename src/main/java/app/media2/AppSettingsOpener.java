/*
 * Opens the system app-details settings screen for the app running the activity when invoked as a
 * Kotlin no-argument function, using a package: URI built from the activity's own package name.
 */
package app.media2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSettingsOpener implements Function0 {
    public final Activity activity;

    public AppSettingsOpener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
