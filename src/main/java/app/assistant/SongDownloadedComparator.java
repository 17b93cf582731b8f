/*
 * Orders songs by isDownloaded, ascending, through Kotlin's compareValues, so a false value sorts
 * before true.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

public final class SongDownloadedComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Song) a).isDownloaded(), ((Song) b).isDownloaded());
    }
}
