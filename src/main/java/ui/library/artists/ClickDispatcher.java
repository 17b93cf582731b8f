/*
 * Handles two unrelated clicks, chosen by mode. On the artists screen it empties the search field,
 * which fires the search text watcher registered there. On the album detail screen it toggles
 * select-all in the song adapter.
 */
package ui.library.artists;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.songlist.BaseSongAdapter;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by UserArtistsFragment (mode 0) and AlbumDetailFragment (any other mode).
 *
 * @see UserArtistsFragment
 * @see AlbumDetailFragment
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final Fragment target;

    public ClickDispatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Mode 0 with any other fragment type fails this cast with a ClassCastException.
                final UserArtistsFragment fragment = (UserArtistsFragment) target;
                fragment.getBinding().searchInput.setText("");
                break;

            default: {
                AlbumDetailFragment fragmentB = (AlbumDetailFragment) target;
                BaseSongAdapter songsAdapter = fragmentB.songsAdapter;
                // If songsAdapter has not been assigned yet, the click throws an
                // uninitialized-property error rather than toggling the selection.
                if (songsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                songsAdapter.toggleSelectAll();
                break;
            }
        }
    }
}
