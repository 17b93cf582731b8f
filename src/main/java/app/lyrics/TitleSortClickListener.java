/*
 * Selects alphabetical sorting in the filter sheet: it hides the recently-added check, shows the
 * title check and stores FilterType.Alphabetically on the dialog, which ApplyClickListener later
 * passes to the apply callback.
 */
package app.lyrics;

import android.view.View;

import app.ui.binding.ArtistsFilterSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TitleSortClickListener implements View.OnClickListener {

    public final FilterDialogFragment fragment;

    public TitleSortClickListener(FilterDialogFragment filterDialogFragment) {
        this.fragment = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment filterDialogFragment = this.fragment;
        ArtistsFilterSheetBinding binding = filterDialogFragment.binding;
        // Each binding read is checked, so a click before binding is assigned throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recentlyAddedCheck.setVisibility(View.GONE);
        ArtistsFilterSheetBinding binding2 = filterDialogFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.titleCheck.setVisibility(View.VISIBLE);
        filterDialogFragment.filterType = FilterDialogFragment.FilterType.Alphabetically;
    }
}
