/*
 * Handles a click on a playlist from the artist-detail screen. It builds the playlist's navigation
 * bundle with PlaylistMapper and tags it with the current artist as the analytics origin. It then
 * navigates from the artist-detail destination to the playlist-detail destination.
 */
package app.artist;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.data.mapper.PlaylistMapper;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;

import extensions.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;

/* Function1: Kotlin function reference */
public final class PlaylistClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Playlist playlist = (Playlist) obj;
        Intrinsics.checkNotNullParameter(playlist, "p0");
        // The function reference is bound to the owning fragment, so the receiver is always used
        // as that fragment.
        ArtistDetailFragment artistDetailFragment = (ArtistDetailFragment) this.receiver;
        artistDetailFragment.getClass();
        // The mapper builds the whole bundle; unlike the album and artist handlers, no keys are
        // set here directly.
        Bundle createPlaylistArgs = PlaylistMapper.createPlaylistArgs(playlist, false);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.DEFAULT;
        // The origin tag goes into the bundle the mapper returned, so it travels with the playlist
        // arguments.
        AnalyticsLogger.putEvent(createPlaylistArgs, new AnalyticsEvent("artist", artistDetailFragment.getArgs().artistId));
        NavController findNavController = NavHostFragment.findNavController(artistDetailFragment);
        int fromId = com.valnodex.R.id.artistDetailFragment;
        NavigationExtensions.navigate(findNavController, fromId, com.valnodex.R.id.playlistDetailFragment, createPlaylistArgs);
        return Unit.INSTANCE;
    }

    public PlaylistClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
