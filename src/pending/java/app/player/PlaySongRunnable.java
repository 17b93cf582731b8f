/*
 * Runnable that prepares the given song in the handler and then reports the song's id to the
 * handler's actions through onSongPrepared, in that order.
 */
package app.player;

import com.valnodex.data.local.models.song.Song;

public final class PlaySongRunnable implements Runnable {
    public final PlayerUiHandler handler;
    public final Song song;

    public PlaySongRunnable(PlayerUiHandler playerUiHandler, Song song) {
        this.handler = playerUiHandler;
        this.song = song;
    }

    @Override
    public final void run() {
        PlayerUiHandler handler = this.handler;
        Song song = this.song;
        handler.prepareToPlay(song);
        handler.actions.onSongPrepared(song.getSongId());
    }
}
