/*
 * Sorts playlists by updatedAt, smallest first under the values' natural order; compareValues
 * ranks a null updatedAt before any non-null one.
 */
package app.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders playlists by updatedAt through ComparisonsKt.compareValues.
 */
public final class UpdatedAtComparator<T> implements Comparator {
    public UpdatedAtComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Playlist) first).getUpdatedAt(), ((Playlist) second).getUpdatedAt());
    }
}
