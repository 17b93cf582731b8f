/*
 * Orders songs first with the wrapped FourthSortComparator. Only when that returns 0 does it fall
 * back to getTitle, compared with compareValues, so titles sort in natural order with null first.
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TitleTieBreakComparator<T> implements Comparator<T> {
    public final FourthSortComparator fourthComparator;

    public TitleTieBreakComparator(FourthSortComparator fourthSortComparator) {
        this.fourthComparator = fourthSortComparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compareFourth = this.fourthComparator.compare(first, second);
        if (compareFourth != 0) {
            return compareFourth;
        }
        return ComparisonsKt.compareValues(((Song) first).getTitle(), ((Song) second).getTitle());
    }
}
