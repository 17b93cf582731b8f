/*
 * Leaves multi-select mode when done is tapped. It restores the three buttons and, if any songs
 * were picked, opens a playlist action dialog for them. It then turns off selection mode on the
 * adapter. The dialog gets the first song's key, the number of songs and a callback holding its
 * own list of the selection.
 */
package ui.library.songs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valnodex.data.local.dao.SelectedSongsCallback;
import com.valnodex.data.local.models.song.Song;

import app.ui.binding.FragmentLibrarySongsBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.hilt.PlaylistActionDelegate;
import app.media.SongKeys;
import app.songlist.BaseSongAdapter;
import views.ViewUtils;

import java.util.ArrayList;

public final class ShowSongDialogClickListener implements View.OnClickListener {
    public final LibrarySongsFragment fragment;

    public ShowSongDialogClickListener(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentLibrarySongsBinding binding = this.fragment.getBinding();
        ViewUtils.hide(binding.selectAll);
        ViewUtils.show(binding.selectionMode);
        ViewUtils.hide(binding.selectDone);

        // Each of the three adapter reads throws if songAdapter is unset. The throw null lines are
        // never reached, because the helper before them always throws.
        BaseSongAdapter adapter = this.fragment.songAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        if (!adapter.selectedSongs.isEmpty()) {
            // The selection is copied into a new list, so later changes to the adapter's selection
            // do not alter what the callback holds.
            ArrayList selectedSongs = new ArrayList();
            BaseSongAdapter adapter2 = this.fragment.songAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
            selectedSongs.addAll(adapter2.selectedSongs);
            // The list is non-empty here, so index 0 exists. For example, with three songs picked
            // the dialog gets the first song's key and a count of 3.
            String selectedSong1 = SongKeys.keyOf((Song) selectedSongs.get(0));
            int size = selectedSongs.size();
            PlaylistActionDelegate dialog = new PlaylistActionDelegate(selectedSong1, size, new SelectedSongsCallback(fragment, selectedSongs, 1));
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            dialog.show(childFragmentManager);
        }
        // Selection mode is switched off whether or not a dialog was shown.
        BaseSongAdapter adapter3 = this.fragment.songAdapter;
        if (adapter3 != null) {
            adapter3.setSelectionMode(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        }
    }
}
