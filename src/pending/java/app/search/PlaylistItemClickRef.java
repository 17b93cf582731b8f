package app.search;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import screentime.AnalyticsLogger;
import app.data.mapper.PlaylistMapper;
import utils.NavigationExtensions;

public final class PlaylistItemClickRef extends lk.j implements kk.l_2 {
    public PlaylistItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onPlaylistItemClick", "onPlaylistItemClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Playlist playlist = (Playlist) o;
        lk.k_2.e(playlist, "p0");
        SearchFragment searchFragment = (SearchFragment) this.l;
        // false matches the fromLibrary flag used for albums opened from search.
        Bundle createPlaylistArgs = PlaylistMapper.createPlaylistArgs(playlist, false);
        AnalyticsLogger.log(createPlaylistArgs, searchFragment.getSearchMode());
        // Logged before navigation with the current search mode.
        NavigationExtensions.navigateSafely(l5.h0_2.a(searchFragment), R.id.searchFragment, R.id.playlistDetailFragment, createPlaylistArgs);
        return vj.d0_2.a;
    }
}
