package app.search2;

import com.valnodex.data.local.models.song.Song;

import java.util.Collection;
import java.util.List;

import app.songlist.BaseSongAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the pending songs with a new list and passes that list to the songs adapter.
 */
public final class SongsUpdateHandler implements Function1<List<Song>, Unit> {
    public final SearchSongsComponent fragment;

    public SongsUpdateHandler(SearchSongsComponent searchSongsComponent) {
        this.fragment = searchSongsComponent;
    }

    @Override
    public final Unit invoke(List<Song> obj) {
        SearchSongsComponent fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        Collection<Song> mItems = fragment.pendingSongs;
        Intrinsics.checkNotNullExpressionValue(mItems, "mItems");
        // Holds the lock on pendingSongs so clearing and refilling happen as one step for others
        // that lock it.
        synchronized (mItems) {
            fragment.pendingSongs.clear();
            fragment.pendingSongs.addAll(list);
            String file = "songsAdapter";
            BaseSongAdapter songsAdapter = fragment.songsAdapter;
            if (songsAdapter != null) {
                // The adapter receives the incoming list, not pendingSongs, so later changes to
                // pendingSongs do not reach it.
                songsAdapter.setSongList(list, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(file);
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
