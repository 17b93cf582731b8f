package app.search;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import screentime.AnalyticsLogger;
import app.data.mapper.PlaylistMapper;
import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistItemClickRef extends FunctionReferenceImpl implements Function1 {
    public PlaylistItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onPlaylistItemClick", "onPlaylistItemClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Playlist playlist = (Playlist) o;
        Intrinsics.checkNotNullParameter(playlist, "p0");
        SearchFragment searchFragment = (SearchFragment) this.receiver;
        // false matches the fromLibrary flag used for albums opened from search.
        Bundle createPlaylistArgs = PlaylistMapper.createPlaylistArgs(playlist, false);
        AnalyticsLogger.putEvent(createPlaylistArgs, searchFragment.getSearchMode());
        // Logged before navigation with the current search mode.
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(searchFragment), R.id.searchFragment, R.id.playlistDetailFragment, createPlaylistArgs);
        return Unit.INSTANCE;
    }
}
