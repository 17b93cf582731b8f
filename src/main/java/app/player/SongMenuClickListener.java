/*
 * On click, shows the song menu for the song now playing through the handler's actions. When no
 * song is current, nothing happens.
 */
package app.player;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongMenuClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public SongMenuClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        Song song = handler.nowPlaying.getCurrentSong();
        if (song != null) {
            handler.actions.showSongMenu(song);
        }
    }
}
