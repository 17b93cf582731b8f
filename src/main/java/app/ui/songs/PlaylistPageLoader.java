package app.ui.songs;

import com.valnodex.data.local.models.playlist.Playlist;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistPageLoader implements Runnable {
    public final PlaylistSectionView owner;

    public PlaylistPageLoader(PlaylistSectionView owner) {
        this.owner = owner;
    }

    @Override 
    public final void run() {
        // A second loader posted before the final page was appended finds the end reached.
        if (owner.reachedEnd) return;
        List<Playlist> pagePlaylists;
        boolean isScrollingRight = true;
        
        // Example: 25 playlists with 10 loaded leaves 15, so 10..20 is appended. On the next run 5
        // remain, and 20..25 ends the list.
        int playlistsSize = owner.playlists.size() - owner.loadedCount;

        if (playlistsSize <= 10) {
            // loadedCount is advanced to the end on the final page, and reachedEnd stops further loads.
            // If nothing remains, an empty page is appended.
            owner.reachedEnd = true;
            ArrayList<Playlist> playlists = owner.playlists;
            pagePlaylists = playlists.subList(owner.loadedCount, playlists.size());
            owner.loadedCount = playlists.size();
            isScrollingRight = false;
        } else {
            int currentLoaded = owner.loadedCount;
            int newLoaded = currentLoaded + 10;
            pagePlaylists = owner.playlists.subList(currentLoaded, newLoaded);
            Intrinsics.checkNotNullExpressionValue(pagePlaylists, "subList(...)");
            owner.loadedCount = newLoaded;
        }
        Intrinsics.checkNotNull(pagePlaylists);
        owner.adapter.appendPage(pagePlaylists, true, isScrollingRight);
    }
}
