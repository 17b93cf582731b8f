/*
 * Handles a playlist tap on the Discover screen as a bound Kotlin function reference whose
 * receiver is the DiscoverFragment. When connected, it builds playlist arguments, adds a
 * playlist-open analytics event to them, and navigates from the discover destination to the
 * playlist detail destination.
 */
package app.discover;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

import app.data.mapper.PlaylistMapper;
import app.media2.NetworkHelper;

import kotlin.jvm.functions.Function1;

import androidx.navigation.fragment.NavHostFragment;

import extensions.NavigationExtensions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

// Bound reference to the fragment's playlist click handler; opens the playlist only while online.
public final class PlaylistClickHandler extends FunctionReferenceImpl implements Function1 {

    /**
     * Passed straight to FunctionReferenceImpl; the receiver must be a DiscoverFragment or invoke
     * fails on its cast.
     */
    public PlaylistClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object item) {
        Playlist playlist = (Playlist) item;
        Intrinsics.checkNotNullParameter(playlist, "p0");
        DiscoverFragment fragment = (DiscoverFragment) this.receiver;
        NetworkHelper networkHelper = fragment.networkHelper;
        // networkHelper is set late by injection, so a tap before injection throws an
        // uninitialized-property exception.
        if (networkHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            throw null;
        }
        // With no connection the tap is dropped, with no navigation and no analytics event.
        if (networkHelper.isConnected()) {
            Bundle args = PlaylistMapper.createPlaylistArgs(playlist, false);
            AnalyticsLogger.putEvent(args, AnalyticsEvent.PLAYLIST_OPEN);
            NavigationExtensions.navigate(NavHostFragment.findNavController(fragment), R.id.discover_fragment, R.id.playlistDetailFragment, args);
        }
        return Unit.INSTANCE;
    }
}
