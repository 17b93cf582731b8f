/*
 * Deferred call that tells the listener held as the entry's value that the song with the given key
 * was deleted; the value is read and null-checked only when it runs.
 */
package app.repository;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CacheKeyTask implements Runnable {
    public final Map.Entry entry;
    public final String key;

    public CacheKeyTask(Map.Entry entry, String key) {
        this.entry = entry;
        this.key = key;
    }

    @Override
    public final void run() {
        Object value = this.entry.getValue();
        Intrinsics.checkNotNull(value);
        ((SongRepository.Listener) value).onSongDeleted(this.key);
    }
}
