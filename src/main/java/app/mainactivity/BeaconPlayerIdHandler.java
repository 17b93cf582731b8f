/*
 * Receives a beacon player id as a Kotlin Function1 and saves it in preferences. When the
 * conditions below hold, it also asks the main view model to select that player; it always returns
 * Unit.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconPlayerIdHandler implements Function1 {
    public final MainActivity activity;

    public BeaconPlayerIdHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String id = (String) obj;
        int flags = MainActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(id, "id");
        MainActivity activity = this.activity;
        // The id is stored first and unconditionally, even when it is empty or the user is logged
        // out.
        activity.getAppPreference().prefs.edit().putString("beacon_player_id", id).apply();
        // selectPlayer runs only if the user is logged in, the id is non-empty and
        // is_beacon_player_id_sent is still false (a missing key counts as false); this method
        // reads that flag but does not set it.
        if (activity.getAppPreference().isLoggedIn() && id.length() > 0 && !activity.getAppPreference().prefs.getBoolean("is_beacon_player_id_sent", false)) {
            activity.getMainViewModel().selectPlayer(id);
        }
        return Unit.INSTANCE;
    }
}
