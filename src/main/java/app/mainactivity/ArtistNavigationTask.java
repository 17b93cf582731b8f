/*
 * Runnable that opens the artist detail screen for one artist id. It builds the arguments with
 * ArtistMapper, adds the analytics event when one is present, and navigates from hostId through
 * NavigationExtensions.
 */
package app.mainactivity;

import android.os.Bundle;

import screentime.AnalyticsEvent;
import app.data.mapper.ArtistMapper;
import extensions.NavigationExtensions;
import screentime.AnalyticsLogger;
import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;
import androidx.navigation.NavController;

public final class ArtistNavigationTask implements Runnable {
    public final String artistId;
    public final AnalyticsEvent callback;
    public final NavController controller;
    public final int hostId;

    public ArtistNavigationTask(String artistId, AnalyticsEvent callback, NavController controller, int hostId) {
        this.artistId = artistId;
        this.callback = callback;
        this.controller = controller;
        this.hostId = hostId;
    }

    @Override
    public final void run() {
        int flags = MainActivity.NO_FLAGS;
        // Only the id is filled in, and the two other arguments go in as empty strings; unlike the
        // album task, artistId is not null-checked here.
        Bundle bundle = ArtistMapper.createArtistArgs(this.artistId, "", "");
        if (this.callback != null) AnalyticsLogger.putEvent(bundle, this.callback);
        NavigationExtensions.navigate(this.controller, this.hostId, R.id.artistDetailFragment, bundle);
    }
}
