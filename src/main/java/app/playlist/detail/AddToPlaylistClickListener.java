/*
 * Starts playback of the playlist shown in the detail fragment when the bound view is clicked,
 * beginning at a randomly chosen song.
 */
package app.playlist.detail;

import android.view.View;

import screentime.AnalyticsEvent;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class AddToPlaylistClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public AddToPlaylistClickListener(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View it) {
        // The empty check is required because Random.nextInt throws for a bound of zero, so an
        // empty playlist makes the click do nothing.
        if (!CollectionsKt.toList(fragment.songsAdapter.songs).isEmpty()) {
            // Start playback at a random position in the list
            final int startIndex = Random.Default.nextInt(CollectionsKt.toList(fragment.songsAdapter.songs).size());
            // With five songs, startIndex falls in 0..4. The analytics event tags the play with
            // the playlist id from the nav args.
            fragment.getPlaybackViewModel().playSongs(CollectionsKt.toList(fragment.songsAdapter.songs), startIndex, new AnalyticsEvent("playlist", fragment.getNavArgs().playlistId), true);
        }
    }
}
