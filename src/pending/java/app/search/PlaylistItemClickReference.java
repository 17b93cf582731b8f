package app.search;

import screentime.AnalyticsLogger;

import android.os.Bundle;

import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.data.mapper.PlaylistMapper;

import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaylistItemClickReference extends FunctionReferenceImpl
        implements Function1 {
    public PlaylistItemClickReference(SearchFragment fragment) {
        super(1,
                fragment,
                SearchFragment.class,
                "onPlaylistItemClick",
                "onPlaylistItemClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        Playlist playlist = (Playlist) obj;
        Intrinsics.checkNotNullParameter(playlist, "p0");
        SearchFragment fragment = (SearchFragment) this.receiver;

        // Same flow as the album click: arguments built by the mapper plus the search mode, then
        // navigation from searchFragment to playlistDetailFragment.
        Bundle bundle = PlaylistMapper.createPlaylistArgs(playlist, false);

        AnalyticsLogger.putEvent(bundle, fragment.getSearchMode());

        NavigationExtensions.navigateSafely(
                NavHostFragment.findNavController(fragment),
                com.valnodex.R.id.searchFragment,
                com.valnodex.R.id.playlistDetailFragment,
                bundle
        );

        return Unit.INSTANCE;
    }
}
