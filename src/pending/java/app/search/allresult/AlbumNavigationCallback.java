/*
 * Opens the album detail screen for an album chosen in the deep search results. It packs the
 * album's fields into a Bundle and marks the source as not the library. It then attaches the
 * fragment's analytics event and navigates from the deepSearchAllResults destination to
 * albumDetailFragment.
 */
package app.search.allresult;

import android.os.Bundle;

import com.valnodex.data.local.models.album.Album;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import ui.library.artists.AlbumKt;

import l5.h0_2;

import app.util.NavigationExtensions;

import lk.Intrinsics;

import screentime.AnalyticsEvent;

import screentime.AnalyticsLogger;

import vj.Unit;

public final class AlbumNavigationCallback implements kk.Function1 {
    public final DeepSearchAllResultFragment fragment;

    public AlbumNavigationCallback(DeepSearchAllResultFragment deepSearchAllResultFragment) {
        this.fragment = deepSearchAllResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Album album = (Album) obj;
        Intrinsics.checkNotNullParameter(album, "album");
        Bundle bundle = new Bundle();
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        // The photo entry comes from photoOrThumbnail rather than from a single field of the
        // album.
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        DeepSearchAllResultFragment deepSearchAllResultFragment = this.fragment;
        // The event is read through analyticsEvent.getValue() on each call, so the bundle carries
        // whatever event the fragment holds when the album is chosen.
        AnalyticsLogger.attach(bundle, (AnalyticsEvent) deepSearchAllResultFragment.analyticsEvent.getValue());
        NavigationExtensions.navigateSafely(h0_2.a(deepSearchAllResultFragment), com.valnodex.R.id.deepSearchAllResults, com.valnodex.R.id.albumDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
