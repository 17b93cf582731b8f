package app.albums;

import com.valnodex.data.local.models.album.Album;

import java.util.Comparator;

/**
 * Orders albums by release date through zj.a_2.a. The casts throw if a non-Album element is
 * compared.
 */
public final class ReleaseDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return zj.a_2.a(((Album) first).getReleaseAt(), ((Album) second).getReleaseAt());
    }
}
