/*
 * Comparator that orders songs by getLastPlayed ascending through compareValues, which places null
 * values first.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SongLastPlayedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Song) first).getLastPlayed(), ((Song) second).getLastPlayed());
    }
}
