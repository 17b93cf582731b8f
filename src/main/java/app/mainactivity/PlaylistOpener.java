/*
 * Runnable that opens the playlist detail screen for a playlist id. It builds the argument bundle:
 * the id, empty title, subtitle and photo, fromLibrary set to false, and an analytics event if one
 * was given. It then calls NavigationExtensions.navigate with the controller, the stored
 * destination id and the detail destination.
 */
package app.mainactivity;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;

import screentime.AnalyticsEvent;
import androidx.navigation.NavController;
import extensions.NavigationExtensions;
import screentime.AnalyticsLogger;

public final class PlaylistOpener implements Runnable {
    public final String playlistId;
    /**
     * May be null, in which case the bundle carries no event.
     */
    public final AnalyticsEvent onReady;
    public final NavController navController;
    /**
     * Passed as the second argument of navigate, ahead of the playlist detail destination.
     */
    public final int destinationId;

    public PlaylistOpener(String str, AnalyticsEvent analyticsEvent, NavController navController, int i) {
        this.playlistId = str;
        this.onReady = analyticsEvent;
        this.navController = navController;
        this.destinationId = i;
    }

    @Override
    public final void run() {
        int i = MainActivity.NO_FLAGS;
        Bundle bundle = new Bundle();
        bundle.putString("playlistId", this.playlistId);
        // Title, subtitle and photo are sent as empty strings, not left out, so the bundle always
        // has these keys.
        bundle.putString("title", "");
        bundle.putString("subtitle", "");
        bundle.putString("photo", "");
        bundle.putBoolean("fromLibrary", false);
        AnalyticsEvent analyticsEvent = this.onReady;
        if (analyticsEvent != null) {
            AnalyticsLogger.putEvent(bundle, analyticsEvent);
        }
        NavigationExtensions.navigate(this.navController, this.destinationId, R.id.playlistDetailFragment, bundle);
    }
}
