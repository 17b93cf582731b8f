/*
 * On click, opens a playlist sort sheet preset to the view model's current sort type and order and
 * drawn with the stored typeface. The user's choice comes back through a PlaylistTypeOrderCallback
 * bound to the same fragment. The sheet is shown in that fragment's child fragment manager.
 */
package app.library.playlist;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.fragments3.LibrarySort;
import app.ui.fragments3.PlaylistSortSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class FontPickerClickListener implements View.OnClickListener {
    public final UserPlaylistsFragment fragment;
    public final Typeface typeface;

    public FontPickerClickListener(UserPlaylistsFragment fragment, Typeface typeface) {
        this.fragment = fragment;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        UserPlaylistsFragment fragment = this.fragment;
        // Type and order are read on each click, so the sheet opens on the current sort rather
        // than on the sort in place when this listener was built.
        LibrarySort.SortType sortField = fragment.getViewModel().currentSortType();
        LibrarySort.SortOrder sortOrder = fragment.getViewModel().currentSortOrder();
        PlaylistTypeOrderCallback callback = new PlaylistTypeOrderCallback(fragment);
        Typeface typeface = this.typeface;
        SparseBottomSheetDialogFragment sheet = new PlaylistSortSheet(sortField, sortOrder, typeface, callback);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // Kotlin-style guard that throws if the child manager comes back null, so the sheet is
        // never shown with no manager.
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        sheet.show(childFragmentManager);
    }
}
