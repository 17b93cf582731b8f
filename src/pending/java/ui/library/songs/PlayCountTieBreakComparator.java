/*
 * Orders songs first with the wrapped ThirdSortComparator. Only when that returns 0 does it fall
 * back to getPlayedCount, compared with compareValues, so lower counts come first.
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlayCountTieBreakComparator<T> implements Comparator<T> {
    public final ThirdSortComparator thirdComparator;

    public PlayCountTieBreakComparator(ThirdSortComparator thirdSortComparator) {
        this.thirdComparator = thirdSortComparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compareThird = this.thirdComparator.compare(first, second);
        if (compareThird != 0) {
            return compareThird;
        }
        return ComparisonsKt.compareValues(((Song) first).getPlayedCount(), ((Song) second).getPlayedCount());
    }
}
