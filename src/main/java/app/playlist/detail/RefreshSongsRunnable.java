/*
 * Marks every song in the adapter as downloading, then passes a new list holding the adapter's
 * current songs to the view model to replace its songs.
 */
package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.collections.CollectionsKt;

public final class RefreshSongsRunnable implements Runnable {
    public final PlayListDetailFragment fragment;

    public RefreshSongsRunnable(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.songsAdapter.markAllDownloading();
        fragment.getPlaylistViewModel().replaceSongs(CollectionsKt.toList(fragment.songsAdapter.songs));
    }
}
