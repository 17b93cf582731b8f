/*
 * Enters song selection mode. It collapses the detail header, resets the selected count to "0",
 * shows select-all, the done button and the count, and hides the entry control. Only after those
 * view changes does it switch the adapter into selection mode. AddSongsClickListener undoes the
 * same view changes.
 */
package app.playlist.detail;

import android.view.View;

import app.songlist.BaseSongAdapter;
import views.ViewUtils;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for entering selection mode.
 */
public final class SelectModeClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public SelectModeClickListener(PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getBinding().detailHeader.setExpanded(false);
        // The count text starts at "0" each time selection begins, whatever text an earlier round
        // left behind.
        fragment.getBinding().selectedCount.setText("0");
        ViewUtils.show(fragment.getBinding().selectAll);
        fragment.getBinding().doneFab.show();
        ViewUtils.show(fragment.getBinding().selectedCount);
        ViewUtils.hide(fragment.getBinding().selectionMode);
        // If the adapter is still null, the exception comes after the views above have already
        // changed.
        BaseSongAdapter baseSongAdapter = fragment.songsAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
            throw null;
        }
        baseSongAdapter.setSelectionMode(true);
    }
}
