/*
 * Handles a favourites button click by toggling the favourite state of the player's current song
 * through the handler's actions. When no song is current, the click does nothing.
 */
package app.player;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class AddToFavouritesClickListener implements View.OnClickListener {
    public final PlayerUiHandler handler;

    public AddToFavouritesClickListener(PlayerUiHandler playerUiHandler) {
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
