/*
 * Callback that opens the device's battery optimization settings screen through DeviceUtils, using
 * the MainActivity passed in at construction.
 */
package app.mainactivity;

import app.media2.DeviceUtils;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActivityFinishCallback implements Function0 {
    public final MainActivity activity;

    public ActivityFinishCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.NO_FLAGS;
        // The activity is the only input, and the callback's Unit result carries no data.
        DeviceUtils.openBatteryOptimizationSettings(this.activity);
        return Unit.INSTANCE;
    }
}
