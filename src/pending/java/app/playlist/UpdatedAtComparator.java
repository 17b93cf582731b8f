package app.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;

/**
 * Orders playlists by updatedAt through zj.a_2.a.
 */
public final class UpdatedAtComparator<T> implements Comparator {
    public UpdatedAtComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return zj.a_2.a(((Playlist) first).getUpdatedAt(), ((Playlist) second).getUpdatedAt());
    }
}
