/*
 * Sorts playlists by title in ascending order; compareValues puts a null title before any non-null
 * one and otherwise uses the titles' natural order.
 */
package app.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders playlists by title through ComparisonsKt.compareValues.
 */
public final class TitleComparator<T> implements Comparator {
    public TitleComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Playlist) first).getTitle(), ((Playlist) second).getTitle());
    }
}
