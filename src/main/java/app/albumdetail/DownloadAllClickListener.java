/*
 * Handles the download-all button. It restores the header by hiding the select-all view, selected
 * count and done button and showing the selection-mode view. If any songs are selected and the
 * album detail is loaded, it opens a download options sheet for a copy of that selection. In every
 * path that does not throw, it then turns off the adapter's selection mode.
 */
package app.albumdetail;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.AlbumDetailBinding;

import bottomsheets.DownloadAllOptionsSheet;

import com.valnodex.data.local.models.album.AlbumDetail;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

import app.songlist.BaseSongAdapter;

import java.util.ArrayList;

public final class DownloadAllClickListener implements View.OnClickListener {
    public final AlbumDetailFragment fragment;

    public DownloadAllClickListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlbumDetailFragment f = fragment;
        AlbumDetailBinding binding = f.getBinding();
        ViewUtils.hide(binding.selectAll);
        ViewUtils.show(binding.selectionMode);
        ViewUtils.hide(binding.selectedCount);
        f.getBinding().doneFab.hide();

        // songsAdapter is checked for initialization before each use; an unassigned adapter
        // throws, and the throw null only ends the branch.
        BaseSongAdapter adapter = f.songsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }

        if (!adapter.selectedSongs.isEmpty()) {
            // The selection is copied into a new list, so the sheet's action holds its own list
            // rather than the adapter's set.
            ArrayList selectedSongs = new ArrayList();
            adapter = f.songsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                throw null;
            }
            selectedSongs.addAll(adapter.selectedSongs);

            // If the detail has not loaded yet, no sheet opens, but selection mode is still
            // switched off below.
            AlbumDetail detailState = f.getViewModel().uiState.getValue().detail;
            if (detailState != null) {
                String photo = detailState.getPhoto();
                int count = selectedSongs.size();
                // The font depends on the Farsi preference; the sheet also gets the album photo
                // and the selected count.
                Typeface typeface = f.getAppFonts().getProFont(f.getAppPreference().isFarsi());
                SongActionHandler action = new SongActionHandler(f, selectedSongs);
                SparseBottomSheetDialogFragment sheet = new DownloadAllOptionsSheet(photo, count, typeface, action);
                FragmentManager fm = f.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
                sheet.show(fm);
            }
        }

        adapter = f.songsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        adapter.setSelectionMode(false);
    }
}
