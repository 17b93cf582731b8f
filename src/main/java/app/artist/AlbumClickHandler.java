/*
 * Handles a click on an album from the artist-detail screen and opens that album's detail screen.
 * It first overwrites the album's artist with the name last stored in preferences. It then copies
 * the album's fields into a navigation bundle with fromLibrary set to false, and tags the bundle
 * with an analytics origin naming the current artist. Finally it navigates from the artist-detail
 * destination to the album-detail destination.
 */
package app.artist;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.valnodex.data.local.models.album.Album;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.library.artists.AlbumKt;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;

/* Function1: Kotlin function reference */
public final class AlbumClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException if the list passes anything other than an Album.
        Album album = (Album) obj;
        Intrinsics.checkNotNullParameter(album, "p0");
        // The function reference is bound to the fragment that owns the list, so the receiver is
        // always used as that fragment.
        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.receiver;
        // An absent key returns the empty string, and that empty string then becomes the album's
        // artist.
        String artistName = artistDetailFragment.getAppPreferences().prefs.getString("last_artist_name", "");
        Intrinsics.checkNotNull(artistName);
        // This changes the passed Album instance itself, so the caller's object now carries this
        // name as well as the bundle.
        album.setAlbumArtist(artistName);
        Bundle bundle = new Bundle();
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        bundle.putBoolean("fromLibrary", false);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DEFAULT;
        // Records in the bundle that the navigation started from the artist screen, for the artist
        // id in this fragment's own arguments.
        AnalyticsLogger.putEvent(bundle, new AnalyticsEvent("artist", artistDetailFragment.getArgs().artistId));
        NavController findNavController = NavHostFragment.findNavController(artistDetailFragment);
        int fromId = com.valnodex.R.id.artistDetailFragment;
        NavigationExtensions.navigate(findNavController, fromId, com.valnodex.R.id.albumDetailFragment, bundle);
        return Unit.INSTANCE;
    }

    public AlbumClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
