package app.mylibrary.mysongs;

import com.valnodex.data.local.models.song.Song;

import java.util.Comparator;

import app.util.StringComparators;

/**
 * Orders songs by playedCount ascending via compareValues.
 */
public final class SongPlayedCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StringComparators.compareValues(((Song) first).getPlayedCount(), ((Song) second).getPlayedCount());
    }
}
