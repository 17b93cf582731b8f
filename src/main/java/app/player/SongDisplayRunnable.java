package app.player;

import com.valnodex.data.local.models.song.Song;

/** Posted by SongSelectListener: shows the song the player moved to in the panel. */
public final class SongDisplayRunnable implements Runnable {
    public final PlayerUiHandler handler;
    public final Song song;

    /**
     * Handler and song are fixed when the runnable is built, so run shows that song even if the
     * player has since moved on.
     */
    public SongDisplayRunnable(PlayerUiHandler handler, Song song) {
        this.handler = handler;
        this.song = song;
    }

    @Override
    public final void run() {
        handler.showSongInfo(song);
    }
}
