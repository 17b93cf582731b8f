/*
 * Deferred call that tells the listener stored as the entry's value that the held song was
 * removed; the value is read and null-checked only when run, so a null value throws at that point.
 */
package app.repository;

import com.valnodex.data.local.models.song.Song;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SongCacheRemoveTask implements Runnable {
    public final Map.Entry entry;
    public final Song song;

    public SongCacheRemoveTask(Map.Entry entry, Song song) {
        this.entry = entry;
        this.song = song;
    }

    @Override
    public final void run() {
        Object value = this.entry.getValue();
        Intrinsics.checkNotNull(value);
        ((SongRepository.Listener) value).onSongRemoved(this.song);
    }
}
