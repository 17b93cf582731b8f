/*
 * Deferred call that asks the listener stored as the map entry's value to refresh; a null value
 * fails the check before any call.
 */
package app.repository;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFlushTask implements Runnable {
    public final Map.Entry entry;

    public CacheFlushTask(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final void run() {
        Object value = this.entry.getValue();
        Intrinsics.checkNotNull(value);
        ((SongRepository.Listener) value).onRefresh();
    }
}
