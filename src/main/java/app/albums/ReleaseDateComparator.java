package app.albums;

import com.valnodex.data.local.models.album.Album;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders albums by release date through ComparisonsKt.compareValues. The casts throw if a non-Album element is
 * compared.
 */
public final class ReleaseDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Album) first).getReleaseAt(), ((Album) second).getReleaseAt());
    }
}
