/*
 * Opens the sort dialog for the artists list, preset with the view model's current sort type and
 * order and the given typeface. A sort the user picks is passed to SortChangeListener. The dialog
 * is shown on the child fragment manager, so it is tied to this fragment.
 */
package ui.library.artists;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.lyrics.FilterDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

public final class FilterClickListener implements View.OnClickListener {
  public FilterClickListener(UserArtistsFragment fragment, Typeface typeface) {
    this.fragment = fragment;
    this.typeface = typeface;
  }

  public final UserArtistsFragment fragment;

  public final Typeface typeface;

  @Override
  public final void onClick(View it) {
    SparseBottomSheetDialogFragment filterDialog = new FilterDialogFragment(fragment.getViewModel().getSortType(),
            fragment.getViewModel().getSortOrder(),
            typeface,
            new SortChangeListener(fragment));
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
    filterDialog.show(childFragmentManager);
  }
}
