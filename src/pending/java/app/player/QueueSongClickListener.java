/*
 * On click, passes the current song to the handler's addToQueue action with true as the second
 * argument. When no song is current, nothing is queued.
 */
package app.player;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class QueueSongClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public QueueSongClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        Song song = handler.nowPlaying.getCurrentSong();
        if (song != null) {
            handler.actions.addToQueue(song, true);
        }
    }
}
