/*
 * Switches the fragment to its loaded state: the empty-state and shimmer views are hidden, then
 * the playlists go to the user playlist adapter.
 */
package app.playlist;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.playlist.ui.PlaylistAdapter;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPlaylistsRunnable implements Runnable {
    public final MyPlaylistsFragment fragment;
    public final List playlists;

    public ShowPlaylistsRunnable(MyPlaylistsFragment fragment, List playlists) {
        this.fragment = fragment;
        this.playlists = playlists;
    }

    /**
     * Touches views, so it must run on the main thread, and only after onViewCreated has built
     * userPlaylistsAdapter; earlier it throws UninitializedPropertyAccessException.
     */
    @Override
    public final void run() {
        MyPlaylistsFragment fragment = this.fragment;
        ConstraintLayout noPlaylistFounded = fragment.getBinding().noPlaylistFounded;
        ViewUtils.hide(noPlaylistFounded);
        LinearLayout shimmerLayout = fragment.getBinding().shimmerLayout;
        ViewUtils.hide(shimmerLayout);
        PlaylistAdapter userPlaylistsAdapter = fragment.userPlaylistsAdapter;
        if (userPlaylistsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPlaylistsAdapter");
            throw null;
        }
        // The list is passed as given, empty included, and an empty list still leaves the
        // empty-state view hidden.
        userPlaylistsAdapter.setPlaylists(this.playlists);
    }
}
