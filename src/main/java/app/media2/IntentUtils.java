package app.media2;

import android.content.Context;
import android.content.Intent;

/** Intent checks PermissionUtils makes before it offers a settings screen. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** True when some activity on the device answers the intent. */
    public static boolean canHandle(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
