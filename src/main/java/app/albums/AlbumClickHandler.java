/*
 * Wraps a UserAlbumsFragment as the one-argument click function the album list adapter takes,
 * registered under the name onAlbumItemClick. Invoking it with an Album packs the album's fields
 * into a Bundle and attaches a library/albums analytics event. It then navigates from the library
 * destination to the album detail destination.
 */
package app.albums;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.valnodex.data.local.models.album.Album;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import ui.library.artists.AlbumKt;

import extensions.NavigationExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Arguments go straight to FunctionReferenceImpl: arity, the bound receiver (the fragment),
     * owner class, name, signature and flags.
     */
    public AlbumClickHandler(int i, Object receiver, Class cls, String str, String str2, int i2) {
        super(i, receiver, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        Album album = (Album) p0;
        Intrinsics.checkNotNullParameter(album, "p0");
        UserAlbumsFragment fragment = (UserAlbumsFragment) this.receiver;
        fragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("albumId", album.getAlbumId());
        bundle.putString("albumTitle", album.getAlbumTitle());
        bundle.putString("albumArtist", album.getAlbumArtist());
        bundle.putString("photo", AlbumKt.photoOrThumbnail(album));
        bundle.putString("releaseAt", album.getReleaseAt());
        bundle.putBoolean("shouldUpdate", album.getShouldUpdate());
        // Set unconditionally, since every click handled here comes from the library album list.
        bundle.putBoolean("fromLibrary", true);
        AnalyticsLogger.putEvent(bundle, new AnalyticsEvent("library", "albums"));
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(fragment), com.valnodex.R.id.libraryFragment, com.valnodex.R.id.albumDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
