/*
 * Orders songs by getLastPlayed, ascending, through Kotlin's compareValues, which sorts a null
 * before any non-null value.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

public final class SongLastPlayedComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Song) a).getLastPlayed(), ((Song) b).getLastPlayed());
    }
}
