/*
 * Action 0 selects recently-added sorting in the filter sheet, the reverse of
 * TitleSortClickListener: it shows the recently-added check, hides the title check and records
 * RecentlyAdded as the dialog's filter type. Any other action only calls i0(false, false) on an
 * AppearanceFragment and, unlike DescendingClickListener, does not run its onAction callback.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.p_2;

import app.dialog.AppearanceFragment;
import app.ui.binding.ArtistsFilterSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyAddedClickListener implements View.OnClickListener {

    public final int action;
    public final p_2 fragment;

    public RecentlyAddedClickListener(p_2 fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    FilterDialogFragment filterDialogFragment = (FilterDialogFragment) fragment;
                    ArtistsFilterSheetBinding binding = filterDialogFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so only the chosen type's check is
                    // shown.
                    binding.recentlyAddedCheck.setVisibility(0);
                    ArtistsFilterSheetBinding binding2 = filterDialogFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.titleCheck.setVisibility(8);
                    filterDialogFragment.filterType = FilterDialogFragment.SortType.RecentlyAdded;
                    return;
                }
            // Every action other than 0 lands here, so the fragment must be an AppearanceFragment.
            default:
                ((AppearanceFragment) fragment).i0(false, false);
                return;
        }
    }
}
