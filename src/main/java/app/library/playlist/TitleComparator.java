/*
 * Orders playlists by title through Kotlin's compareValues, so a null title sorts first; both
 * arguments are cast to Playlist.
 */
package app.library.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Playlist) first).getTitle(), ((Playlist) second).getTitle());
    }
}
