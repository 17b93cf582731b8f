/*
 * One-argument function reference for playlist taps. It builds detail arguments from the tapped
 * Playlist and tags them with a library/playlists analytics event. It then navigates the bound
 * UserPlaylistsFragment from the library screen to the playlist detail screen.
 */
package app.library.playlist;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import app.data.mapper.PlaylistMapper;
import extensions.NavigationExtensions;

public final class PlaylistClickHandler extends FunctionReferenceImpl implements Function1 {

    public PlaylistClickHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object arg) {
        Playlist playlist = (Playlist) arg;
        // The argument must be a non-null Playlist; null throws here before any bundle is built.
        Intrinsics.checkNotNullParameter(playlist, "p0");
        UserPlaylistsFragment receiver = (UserPlaylistsFragment) this.receiver;
        receiver.getClass();
        Bundle bundle = PlaylistMapper.createPlaylistArgs(playlist, true);
        AnalyticsLogger.putEvent(bundle, new AnalyticsEvent("library", "playlists"));
        // The analytics event must be put into the bundle before this call, because navigation
        // carries that same bundle.
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(receiver), R.id.libraryFragment, R.id.playlistDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
