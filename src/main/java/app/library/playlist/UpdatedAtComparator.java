/*
 * Orders playlists by updatedAt through Kotlin's compareValues, so a null value sorts first; both
 * arguments are cast to Playlist.
 */
package app.library.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UpdatedAtComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Playlist) first).getUpdatedAt(), ((Playlist) second).getUpdatedAt());
    }
}
