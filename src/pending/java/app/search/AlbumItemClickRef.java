package app.search;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import screentime.AnalyticsLogger;
import ui.library.artists.AlbumKt;
import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemClickRef extends FunctionReferenceImpl implements Function1 {
    public AlbumItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onAlbumItemClick", "onAlbumItemClick(Lcom/valnodex/data/local/models/album/Album;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Album album = (Album) o;
        Intrinsics.checkNotNullParameter(album, "p0");
        SearchFragment searchFragment = (SearchFragment) this.receiver;
        Bundle bundle = new Bundle();
        // The navigation destination reads these argument keys.
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        AnalyticsLogger.putEvent(bundle, searchFragment.getSearchMode());
        // Navigation is only from the search destination, so a stale click can't navigate from
        // elsewhere.
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(searchFragment), R.id.searchFragment, R.id.albumDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
