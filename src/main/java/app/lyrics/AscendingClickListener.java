/*
 * Marks ascending as the chosen order in the filter sheet: it shows the ascending check, hides the
 * descending one and stores FilterOrder.Ascending on the dialog, which ApplyClickListener later
 * passes to the apply callback.
 */
package app.lyrics;

import android.view.View;

import app.ui.binding.ArtistsFilterSheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AscendingClickListener implements View.OnClickListener {

    public final FilterDialogFragment fragment;

    public AscendingClickListener(FilterDialogFragment filterDialogFragment) {
        this.fragment = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment filterDialogFragment = fragment;
        ArtistsFilterSheetBinding binding = filterDialogFragment.binding;
        // A null binding throws UninitializedPropertyAccessException naming binding; the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only one order check is shown at a time.
        binding.ascendingCheck.setVisibility(View.VISIBLE);
        // The field is read and checked again instead of reusing the local, but both reads see the
        // same binding.
        ArtistsFilterSheetBinding binding2 = filterDialogFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.descendingCheck.setVisibility(View.GONE);
        filterDialogFragment.filterOrder = FilterDialogFragment.FilterOrder.Ascending;
    }
}
