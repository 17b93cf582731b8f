/*
 * Orders songs by isDownloaded through compareValues, putting false before true; non-Song
 * arguments throw ClassCastException.
 */
package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SongDownloadedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Song) first).isDownloaded(), ((Song) second).isDownloaded());
    }
}
