package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import app.util.StringComparators;

/**
 * Orders songs by isDownloaded with compareValues, so false sorts before true.
 */
public final class SongDownloadedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StringComparators.compareValues(((Song) first).isDownloaded(), ((Song) second).isDownloaded());
    }
}
