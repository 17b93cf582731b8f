/*
 * Opens the sort options bottom sheet for the playlist detail screen on click. The sheet starts
 * from the view model's current sort type and sort order, uses the typeface given at construction,
 * and reports changes through a SortChangeHandler bound to the same fragment.
 */
package app.playlist.detail;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.ui.listeners.SortOptions;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class OpenFontDialogClickListener implements View.OnClickListener {
    public final PlayListDetailFragment fragment;
    public final Typeface typeface;

    public OpenFontDialogClickListener(final PlayListDetailFragment fragment, final Typeface typeface) {
        this.fragment = fragment;
        this.typeface = typeface;
    }

    @Override
    public void onClick(final View it) {
        final SparseBottomSheetDialogFragment this_$iv = new SortOptions(fragment.getPlaylistViewModel().getSortType(), fragment.getPlaylistViewModel().getSortOrder(), this.typeface, new SortChangeHandler(fragment));
        final PlayListDetailFragment this_$iv2 = fragment;
        final FragmentManager childFragmentManager = this_$iv2.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Showing it on the child fragment manager ties the sheet to this fragment, so it is
        // destroyed along with the fragment.
        this_$iv.show(childFragmentManager);
    }
}
