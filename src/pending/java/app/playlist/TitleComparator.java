package app.playlist;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.Comparator;

/**
 * Orders playlists by title through zj.a_2.a.
 */
public final class TitleComparator<T> implements Comparator {
    public TitleComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return zj.a_2.a(((Playlist) first).getTitle(), ((Playlist) second).getTitle());
    }
}
