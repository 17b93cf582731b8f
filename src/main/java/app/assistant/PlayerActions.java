package app.assistant;

import com.valnodex.data.local.models.song.Song;

public final class PlayerActions {
    /**
     * Always plays the song, never as a drag operation.
     */
    public static void playSong(PlayerCallbacks callback, Song song) {
        callback.playSong(song, false);
    }
}
