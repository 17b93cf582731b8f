/*
 * Orders songs first with the wrapped PrimarySortComparator. Only when that returns 0 does it
 * compare isDownloaded, which puts songs that are not downloaded (false) before downloaded ones
 * (true).
 */
package ui.library.songs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DownloadTieBreakComparator<T> implements Comparator<T> {
    public final PrimarySortComparator primaryComparator;

    public DownloadTieBreakComparator(PrimarySortComparator primarySortComparator) {
        this.primaryComparator = primarySortComparator;
    }

    @Override
    public final int compare(T first, T second) {
        int comparePrimary = this.primaryComparator.compare(first, second);
        if (comparePrimary != 0) {
            return comparePrimary;
        }
        return ComparisonsKt.compareValues(((Song) first).isDownloaded(), ((Song) second).isDownloaded());
    }
}
