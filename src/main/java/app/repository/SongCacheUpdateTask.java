/*
 * Deferred call that tells the listener stored as the entry's value that the held song changed;
 * the value is read and null-checked only when the task runs.
 */
package app.repository;

import com.valnodex.data.local.models.song.Song;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SongCacheUpdateTask implements Runnable {
    public final Map.Entry entry;
    public final Song song;

    public SongCacheUpdateTask(Map.Entry entry, Song song) {
        this.entry = entry;
        this.song = song;
    }

    @Override
    public final void run() {
        Object value = this.entry.getValue();
        Intrinsics.checkNotNull(value);
        ((SongRepository.Listener) value).onSongChanged(this.song);
    }
}
