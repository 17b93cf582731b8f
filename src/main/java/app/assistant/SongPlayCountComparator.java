/*
 * Orders songs by play count, lowest first, through Kotlin's compareValues; reverse it to put the
 * most-played songs first.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

public final class SongPlayCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Song) a).getPlayedCount(), ((Song) b).getPlayedCount());
    }
}
