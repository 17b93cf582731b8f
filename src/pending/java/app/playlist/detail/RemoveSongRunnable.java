/*
 * Removes one song from the playlist adapter and passes it to the view model's updateSong. It then
 * sets the fragment's refreshing state to true only when the adapter reports every song
 * downloaded.
 */
package app.playlist.detail;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

public final class RemoveSongRunnable implements Runnable {
    public final PlayListDetailFragment fragment;
    public final Song song;

    public RemoveSongRunnable(final PlayListDetailFragment fragment, final Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void run() {
        fragment.songsAdapter.removeSong(this.song);
        fragment.getPlaylistViewModel().updateSong(this.song);
        // The if/else amounts to setRefreshing(allDownloaded()).
        if (fragment.songsAdapter.allDownloaded()) {
            fragment.setRefreshing(true);
        }
        else {
            fragment.setRefreshing(false);
        }
    }
}
