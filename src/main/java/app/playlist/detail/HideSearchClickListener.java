/*
 * Leaves playlist search mode: it clears the fragment's search flag and the adapter's selection
 * mode, swaps the search toolbar back for the default toolbar and hides the done button.
 */
package app.playlist.detail;

import android.view.View;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import views.ViewUtils;

public final class HideSearchClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public HideSearchClickListener(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View it) {
        fragment.isSearchVisible = false;
        fragment.songsAdapter.setSelectionMode(false);
        ViewUtils.hide(fragment.getBinding().searchToolbar);
        ViewUtils.show(fragment.getBinding().defaultToolbar);
        fragment.getBinding().doneFab.hide();
    }
}
