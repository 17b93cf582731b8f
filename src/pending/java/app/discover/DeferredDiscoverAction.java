/*
 * Runs one of two deferred actions chosen by kind. Kind 0 adds a song item view to the Discover
 * fragment's binding container. Any other kind starts the session's player on a queue item,
 * passing Player::pause wrapped as the callback.
 */
package app.discover;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

import callbacks.Callback;

import playback.CallbackHelper;
import playback.Player;
import playback.PlayerSession;
import playback.PlaybackQueue;

import app.ui.songs.SongItemView;

public final class DeferredDiscoverAction implements Runnable {

    public final int kind;
    /**
     * Untyped on purpose; run casts first and second according to kind, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DeferredDiscoverAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            DiscoverFragment fragment = (DiscoverFragment) first;
            SongItemView view = (SongItemView) second;
            fragment.getBinding().container.addView(view);
        } else {
            PlayerSession player = (PlayerSession) first;
            PlaybackQueue.Item queueItem = (PlaybackQueue.Item) second;
            player.player.start(queueItem, Integer.MIN_VALUE, 1, CallbackHelper.wrap((Callback<Player>) Player::pause));
        }
    }
}
