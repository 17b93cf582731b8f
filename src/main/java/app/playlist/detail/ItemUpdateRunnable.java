/*
 * Runs after a song-removal player action: it passes that song id with false to the adapter's
 * onDownloadResult, then clears the view model's editing flag.
 */
package app.playlist.detail;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.playback.events.PlayerAction;

public final class ItemUpdateRunnable implements Runnable {
    public final PlayListDetailFragment fragment;
    public final PlayerAction item;

    public ItemUpdateRunnable(final PlayListDetailFragment fragment, final PlayerAction item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless item is a PlayerAction.OnRemoveSongId.
        fragment.songsAdapter.onDownloadResult(((PlayerAction.OnRemoveSongId)this.item).songId, false);
        fragment.getPlaylistViewModel().editing = false;
    }
}
