/*
 * On click it only calls toggleSelectAll on the fragment's song adapter. It changes no views and
 * does not leave selection mode.
 */
package app.playlist.detail;

import android.view.View;

import app.songlist.BaseSongAdapter;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that toggles selecting all songs.
 */
public final class ExitSelectionClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public ExitSelectionClickListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the adapter field is still null, the click throws an uninitialized-property exception
        // instead of toggling.
        BaseSongAdapter baseSongAdapter = fragment.songsAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        baseSongAdapter.toggleSelectAll();
    }
}
