/*
 * Click listener with two actions chosen by kind. Kind 0 dismisses the detail filter sheet without
 * calling onSave, so the choices made on it are not passed out. Any other kind picks recently
 * added in the user playlist filter sheet, leaving only that indicator visible among title,
 * recently added and lately updated.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class RecentlyAddedClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast to ObserveArtistsAction for kind 0 and to UserPlaylistFilterSheet otherwise, so kind
     * and owner type must agree.
     */
    public final SparseBottomSheetDialogFragment owner;

    public RecentlyAddedClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ObserveArtistsAction) this.owner).dismiss();
                return;
            default:
                UserPlaylistFilterSheet userPlaylistFilterSheet = (UserPlaylistFilterSheet) this.owner;
                BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding = userPlaylistFilterSheet.binding;
                // Three separate null-checked reads of binding. A null at the second or third read
                // keeps the changes already made and leaves sortType as it was, and the branch
                // ends in Intrinsics.j and throw null.
                if (bottomSheetUserPlaylistFilterBinding != null) {
                    bottomSheetUserPlaylistFilterBinding.titleIndicator.setVisibility(8);
                    BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding2 = userPlaylistFilterSheet.binding;
                    if (bottomSheetUserPlaylistFilterBinding2 != null) {
                        bottomSheetUserPlaylistFilterBinding2.recentlyAddedIndicator.setVisibility(0);
                        BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding3 = userPlaylistFilterSheet.binding;
                        if (bottomSheetUserPlaylistFilterBinding3 != null) {
                            bottomSheetUserPlaylistFilterBinding3.latelyUpdatedIndicator.setVisibility(8);
                            // Not reported until FilterModeClickListener's default branch passes
                            // sortType to onSave.
                            userPlaylistFilterSheet.sortType = UserPlaylistFilterSheet.SortType.RecentlyAdded;
                            return;
                        }
                        Intrinsics.j("binding");
                        throw null;
                    }
                    Intrinsics.j("binding");
                    throw null;
                }
                Intrinsics.j("binding");
                throw null;
        }
    }
}
