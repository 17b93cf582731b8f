/*
 * Action 0 is the descending counterpart of AscendingClickListener: it hides the ascending check,
 * shows the descending one and records Descending as the dialog's order. Any other action runs an
 * AppearanceFragment's onAction callback and then calls i0(false, false) on it. The stored
 * fragment is cast separately in each branch, so it must match the action it was built with.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.p_2;

import app.ui.binding.ArtistsFilterSheetBinding;

import app.dialog.AppearanceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DescendingClickListener implements View.OnClickListener {

    public final int action;
    public final p_2 fragment;

    public DescendingClickListener(p_2 fragment, int i) {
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
                    // 8 and 0 are the View.GONE and View.VISIBLE constants, so only the descending
                    // check stays visible.
                    binding.ascendingCheck.setVisibility(8);
                    ArtistsFilterSheetBinding binding2 = filterDialogFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.descendingCheck.setVisibility(0);
                    filterDialogFragment.filterOrder = FilterDialogFragment.SortOrder.Descending;
                    return;
                }
            default:
                {
                    // Every action other than 0 lands here, so the fragment must be an
                    // AppearanceFragment.
                    AppearanceFragment appearanceFragment = (AppearanceFragment) fragment;
                    appearanceFragment.onAction.invoke();
                    appearanceFragment.i0(false, false);
                    return;
                }
        }
    }
}
