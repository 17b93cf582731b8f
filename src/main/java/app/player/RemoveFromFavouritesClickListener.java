/*
 * On click, toggles the favourite state of the current song through the handler's actions; this is
 * the same call the add listener makes. When no song is current, nothing happens.
 */
package app.player;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class RemoveFromFavouritesClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public RemoveFromFavouritesClickListener(PlayerUiHandler playerUiHandler) {
        this.handler = playerUiHandler;
    }

    @Override
    public final void onClick(View view) {
        PlayerUiHandler handler = this.handler;
        Song song = handler.nowPlaying.getCurrentSong();
        if (song != null) {
            handler.actions.toggleFavourite(song);
        }
    }
}
