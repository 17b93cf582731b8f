/*
 * Puts the playlist detail screen into search mode by setting the fragment's search flag and
 * swapping the default toolbar for the search toolbar.
 */
package app.playlist.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSearchClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;

    public ShowSearchClickListener(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View it) {
        fragment.isSearchVisible = true;
        final ConstraintLayout defaultToolbar = fragment.getBinding().defaultToolbar;
        // Each check throws, naming the view, if the binding returns null for it. By then
        // isSearchVisible has already been set.
        Intrinsics.checkNotNullExpressionValue(defaultToolbar, "defaultToolbar");
        ViewUtils.hide(defaultToolbar);
        final ConstraintLayout searchToolbar = fragment.getBinding().searchToolbar;
        Intrinsics.checkNotNullExpressionValue(searchToolbar, "searchToolbar");
        // Unlike the hide listener, this leaves selection mode and the done button untouched.
        ViewUtils.show(searchToolbar);
    }
}
