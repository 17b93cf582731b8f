/*
 * Click listener with two actions chosen by kind. Kind 0 commits the detail filter sheet, passing
 * its sortType and sortOrder to onSave and then dismissing it. Any other kind picks lately updated
 * in the user playlist filter sheet, leaving only that indicator visible among title, recently
 * added and lately updated.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class LatelyUpdatedClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final SparseBottomSheetDialogFragment owner;

    public LatelyUpdatedClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                // The values are those last stored by FilterModeClickListener,
                // FilterTitleClickListener, ViewModeClickListener, SortOrderClickListener and
                // SortDirectionClickListener. Dismissal comes after the callback, so a throwing
                // onSave leaves the sheet open.
                observeArtistsAction.onSave.invoke(observeArtistsAction.sortType, observeArtistsAction.sortOrder);
                observeArtistsAction.dismiss();
                return;
            default:
                UserPlaylistFilterSheet userPlaylistFilterSheet = (UserPlaylistFilterSheet) this.owner;
                BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding = userPlaylistFilterSheet.binding;
                // binding is re-read and null-checked before each change. A null later read keeps
                // the earlier changes and leaves sortType unchanged, and the branch ends in
                // Intrinsics.j and throw null.
                if (bottomSheetUserPlaylistFilterBinding != null) {
                    bottomSheetUserPlaylistFilterBinding.titleIndicator.setVisibility(8);
                    BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding2 = userPlaylistFilterSheet.binding;
                    if (bottomSheetUserPlaylistFilterBinding2 != null) {
                        bottomSheetUserPlaylistFilterBinding2.recentlyAddedIndicator.setVisibility(8);
                        BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding3 = userPlaylistFilterSheet.binding;
                        if (bottomSheetUserPlaylistFilterBinding3 != null) {
                            bottomSheetUserPlaylistFilterBinding3.latelyUpdatedIndicator.setVisibility(0);
                            // Stored only; FilterModeClickListener's default branch later passes
                            // it to onSave.
                            userPlaylistFilterSheet.sortType = UserPlaylistFilterSheet.SortType.LatelyUpdated;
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
