/*
 * Comparator that orders songs by getPlayedCount ascending through compareValues; non-Song
 * arguments throw ClassCastException.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SongPlayedCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Song) first).getPlayedCount(), ((Song) second).getPlayedCount());
    }
}
