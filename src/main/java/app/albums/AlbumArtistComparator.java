package app.albums;

import com.valnodex.data.local.models.album.Album;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders albums by artist through ComparisonsKt.compareValues. The casts throw if a non-Album element is compared.
 */
public final class AlbumArtistComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Album) first).getAlbumArtist(), ((Album) second).getAlbumArtist());
    }
}
