/*
 * Click listener on a bottom sheet with two actions chosen by kind. Kind 0 dismisses the owner.
 * Any other kind picks ascending order in the user playlist filter sheet, the counterpart of
 * AddToPlaylistClickListener's kind 1 branch, which picks descending.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class AscendingOrderClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Declared as a bottom sheet but cast per branch, to AlbumDetailUiState for kind 0 and to
     * UserPlaylistFilterSheet otherwise.
     */
    public final SparseBottomSheetDialogFragment owner;

    public AscendingOrderClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlbumDetailUiState) this.owner).dismiss();
                return;
            default:
                UserPlaylistFilterSheet userPlaylistFilterSheet = (UserPlaylistFilterSheet) this.owner;
                BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding = userPlaylistFilterSheet.binding;
                // Each binding read is null-checked separately. A null second read leaves the
                // ascending indicator shown and sortOrder unchanged, and the branch ends in
                // Intrinsics.j and throw null.
                if (bottomSheetUserPlaylistFilterBinding != null) {
                    bottomSheetUserPlaylistFilterBinding.ascendingIndicator.setVisibility(0);
                    BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding2 = userPlaylistFilterSheet.binding;
                    if (bottomSheetUserPlaylistFilterBinding2 != null) {
                        bottomSheetUserPlaylistFilterBinding2.descendingIndicator.setVisibility(8);
                        // Held on the sheet until FilterModeClickListener's default branch hands
                        // it to onSave.
                        userPlaylistFilterSheet.sortOrder = UserPlaylistFilterSheet.SortOrder.Ascending;
                        return;
                    }
                    Intrinsics.j("binding");
                    throw null;
                }
                Intrinsics.j("binding");
                throw null;
        }
    }
}
