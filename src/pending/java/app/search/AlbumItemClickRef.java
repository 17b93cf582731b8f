package app.search;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import screentime.AnalyticsLogger;
import ui.library.artists.AlbumKt;
import utils.NavigationExtensions;

public final class AlbumItemClickRef extends lk.j implements kk.l_2 {
    public AlbumItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onAlbumItemClick", "onAlbumItemClick(Lcom/valnodex/data/local/models/album/Album;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Album album = (Album) o;
        lk.k_2.e(album, "p0");
        SearchFragment searchFragment = (SearchFragment) this.l;
        Bundle bundle = new Bundle();
        // The navigation destination reads these argument keys.
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        bundle.putString("photo", AlbumKt.getPhotoUrl(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        AnalyticsLogger.log(bundle, searchFragment.getSearchMode());
        // Navigation is only from the search destination, so a stale click can't navigate from
        // elsewhere.
        NavigationExtensions.navigateSafely(l5.h0_2.a(searchFragment), R.id.searchFragment, R.id.albumDetailFragment, bundle);
        return vj.d0_2.a;
    }
}
