/*
 * Opens the library options bottom sheet when clicked. It seeds the sheet with the view model's
 * current show type, sort type and sort order, plus the typeface given here. The sheet reports the
 * user's choices through a SortOptionsChangeListener, which applies them to the same view model.
 */
package ui.library.songs;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import ui.hilt.LibraryOptions;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final LibrarySongsFragment fragment;
    public final Typeface typeface;

    public FilterDialogClickListener(LibrarySongsFragment librarySongsFragment, Typeface typeface) {
        this.fragment = librarySongsFragment;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        LibraryOptions bottomSheet = new LibraryOptions(
            fragment.getSongsViewModel().getShowType(),
            fragment.getSongsViewModel().getSortType(),
            fragment.getSongsViewModel().getSortOrder(),
            typeface,
            new SortOptionsChangeListener(fragment));
        // Showing the sheet on the child fragment manager ties it to this fragment rather than to
        // the hosting activity.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        bottomSheet.show(childFragmentManager);
    }
}
