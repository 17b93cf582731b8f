package app.search;

import screentime.AnalyticsLogger;

import android.os.Bundle;

import com.valnodex.data.local.models.album.Album;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.library.artists.AlbumKt;

import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AlbumItemClickReference extends FunctionReferenceImpl
        implements Function1 {
    public AlbumItemClickReference(SearchFragment fragment) {
        super(1,
                fragment,
                SearchFragment.class,
                "onAlbumItemClick",
                "onAlbumItemClick(Lcom/valnodex/data/local/models/album/Album;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        Album album = (Album) obj;
        Intrinsics.checkNotNullParameter(album, "p0");
        SearchFragment fragment = (SearchFragment) this.receiver;

        // These keys must match what the album detail screen reads. fromLibrary is false because
        // the album was opened from search.
        Bundle bundle = new Bundle();
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        // The search mode is added to the arguments as well.
        AnalyticsLogger.putEvent(bundle, fragment.getSearchMode());

        int id = com.valnodex.R.id.searchFragment;
        int actionId = com.valnodex.R.id.albumDetailFragment;

        // The current destination id is passed along with the target albumDetailFragment.
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(fragment), id, actionId, bundle);

        return Unit.INSTANCE;
    }
}
