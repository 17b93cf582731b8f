/*
 * Opens the album detail screen for one album id when run. It builds the argument Bundle, attaches
 * the optional analytics event, then passes controller, hostId, destination and bundle to
 * NavigationExtensions.navigate.
 */
package app.mainactivity;

import android.os.Bundle;

import screentime.AnalyticsEvent;
import extensions.NavigationExtensions;
import screentime.AnalyticsLogger;
import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

public final class AlbumNavigationTask implements Runnable {
    public final String albumId;
    public final AnalyticsEvent callback;
    public final NavController controller;
    public final int hostId;

    public AlbumNavigationTask(String albumId, AnalyticsEvent callback, NavController controller, int hostId) {
        this.albumId = albumId;
        this.callback = callback;
        this.controller = controller;
        this.hostId = hostId;
    }

    @Override
    public final void run() {
        int flags = MainActivity.NO_FLAGS;
        String albumIdValue = this.albumId;
        // Throws if albumId is null, before any bundle is built, so navigation never starts
        // without an id.
        Intrinsics.checkNotNullParameter(albumIdValue, "albumId");
        Bundle bundle = new Bundle();
        bundle.putString("albumId", albumIdValue);
        // Only the id is known here, so title, artist, photo and release date go in as empty
        // strings and fromLibrary as false.
        bundle.putString("albumTitle", "");
        bundle.putString("albumArtist", "");
        bundle.putString("photo", "");
        bundle.putString("releaseAt", "");
        bundle.putBoolean("fromLibrary", false);
        // A null callback skips only the event; the bundle is still sent.
        if (this.callback != null) AnalyticsLogger.putEvent(bundle, this.callback);
        NavigationExtensions.navigate(this.controller, this.hostId, R.id.albumDetailFragment, bundle);
    }
}
