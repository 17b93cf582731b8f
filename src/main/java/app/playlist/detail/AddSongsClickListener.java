/*
 * Handles a click that ends song selection on the playlist detail screen. It restores the header
 * controls that SelectModeClickListener changed, then copies the adapter's selected songs. If any
 * songs are selected and the view model has a loaded playlist detail, it opens an
 * AddToPlaylistDialog whose chosen option goes to SongActionDispatcher with that copy. The adapter
 * leaves selection mode on every path that reaches the end, after any dialog has been shown.
 */
package app.playlist.detail;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.songlist.BaseSongAdapter;
import app.ui.listeners.AddToPlaylistDialog;
import views.ViewUtils;
import com.valnodex.data.local.models.playlist.PlaylistDetail;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Click listener for the add-songs button - opens the AddToPlaylistDialog.
 */
public final class AddSongsClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public AddSongsClickListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Exit selection mode UI
        ViewUtils.hide(fragment.getBinding().selectAll);
        // This is the reverse of SelectModeClickListener: select-all, the count and the done
        // button go away and the selection-mode entry control comes back, so the two listeners
        // must change the same views.
        ViewUtils.show(fragment.getBinding().selectionMode);
        ViewUtils.hide(fragment.getBinding().selectedCount);
        fragment.getBinding().doneFab.hide();

        // songsAdapter is a fragment field that can still be null. Each read in this method throws
        // an uninitialized-property exception in that case instead of going on.
        BaseSongAdapter baseSongAdapter = fragment.songsAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        if (!baseSongAdapter.selectedSongs.isEmpty()) {
            // The new list holds its own references to the selected songs, so the dialog callback
            // keeps them whatever later happens to the adapter's selectedSongs collection.
            ArrayList songsList = new ArrayList();
            BaseSongAdapter baseSongAdapter2 = fragment.songsAdapter;
            if (baseSongAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                throw null;
            }
            songsList.addAll(baseSongAdapter2.selectedSongs);

            PlaylistDetail value = fragment.getPlaylistViewModel().getPlaylistDetail();
            // With no playlist detail loaded yet, no dialog opens, but selection mode is still
            // switched off below.
            if (value != null) {
                String photo = value.getPhoto();
                // The dialog is told how many songs are selected; for example, three selected
                // songs pass 3.
                int size = songsList.size();
                Function1 function1 = new SongActionDispatcher(fragment, songsList);
                // The dialog font depends on the isFarsi preference, and its result goes to
                // SongActionDispatcher along with the copied list.
                AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog(photo, size,
                        fragment.getAppFonts().getProFont(fragment.getAppPreference().isFarsi()), function1);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // Showing on the child fragment manager ties the dialog to this fragment rather
                // than to the activity.
                addToPlaylistDialog.show(childFragmentManager);
            }
        }
        // This runs whether or not a dialog was shown, so selection mode always ends once a click
        // gets this far.
        BaseSongAdapter baseSongAdapter3 = fragment.songsAdapter;
        if (baseSongAdapter3 != null) {
            baseSongAdapter3.setSelectionMode(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
    }
}
