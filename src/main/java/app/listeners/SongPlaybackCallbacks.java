/*
 * Callbacks between song lists and playback: a loading flag, an empty-queue check, queue
 * replacement from a start position, position changes and played songs.
 */
package app.listeners;

import com.valnodex.data.local.models.song.Song;

import java.util.List;

public interface SongPlaybackCallbacks {

    void setSomeSongLoading(boolean isLoading);

    boolean isQueueEmpty();

    void onPositionChanged(int newPosition);

    void setQueue(List<Song> queue, int startPosition);

    boolean isSongDownloaded(Song song);

    void onSongAdded2(Song song);

    void onSongPlayed(Song song);
}
