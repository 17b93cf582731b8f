/*
 * Orders songs first with the wrapped AlternateSortComparator. Only when that returns 0 does it
 * fall back to getLastPlayed, compared with compareValues, which puts a null value first.
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LastPlayedTieBreakComparator<T> implements Comparator<T> {
    public final AlternateSortComparator alternateComparator;

    public LastPlayedTieBreakComparator(AlternateSortComparator alternateSortComparator) {
        this.alternateComparator = alternateSortComparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compareAlt = this.alternateComparator.compare(first, second);
        if (compareAlt != 0) {
            return compareAlt;
        }
        return ComparisonsKt.compareValues(((Song) first).getLastPlayed(), ((Song) second).getLastPlayed());
    }
}
