/*
 * Opens the detail screen for a tapped playlist. The playlist becomes an argument bundle, which is
 * passed with the navigation controller and two destination ids to
 * NavigationExtensions.navigateSafely.
 */
package app.playlist;

import android.os.Bundle;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;

import extensions.NavigationExtensions;

import androidx.navigation.fragment.NavHostFragment;

import app.data.mapper.PlaylistMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenPlaylistDetailFunction extends FunctionReferenceImpl implements Function1 {
    public OpenPlaylistDetailFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Playlist and the receiver the fragment given at construction;
        // other types throw ClassCastException.
        Playlist playlist = (Playlist) obj;
        MyPlaylistsFragment fragment = (MyPlaylistsFragment) this.receiver;
        Bundle bundle = PlaylistMapper.createPlaylistArgs(playlist, true);
        NavigationExtensions.navigateSafely(NavHostFragment.findNavController(fragment), R.id.myCollection, R.id.myPlaylistDetailFragment, bundle);
        return Unit.INSTANCE;
    }
}
