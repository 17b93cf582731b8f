package app.assistant;

import com.valnodex.data.local.models.song.Song;

public final class PlayerActions {
    /**
     * Always plays the song, never as a drag operation.
     */
    public static void playSong(PlayerCallbacks callback, Song song) {
        callback.playSong(song, false);
    }

    /** A song row's more button or long press (OnQueueSong, EventsLifecycleLambda): the song menu. */
    public static void addToQueue(com.valnodex.ui.views.activity_main.MainActivity activity, Song song) {
        activity.showSongMenu(song);
    }
}
