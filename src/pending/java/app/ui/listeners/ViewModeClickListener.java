/*
 * Click listener with two actions chosen by kind. Kind 0 restores the default sort type in the
 * detail filter sheet, showing defaultIndicator and hiding the artist and title ones. Any other
 * kind dismisses the user playlist filter sheet without calling onSave, unlike
 * FilterModeClickListener's save branch, so the choices the sort listeners stored on it are not
 * passed out.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class ViewModeClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final SparseBottomSheetDialogFragment owner;

    public ViewModeClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding = observeArtistsAction.binding;
                // binding is re-read and null-checked before each change. A null at the second or
                // third read keeps the earlier visibility changes and leaves sortType unchanged,
                // and the branch ends in Intrinsics.j and throw null.
                if (bottomSheetDetailFilterLayoutBinding != null) {
                    bottomSheetDetailFilterLayoutBinding.defaultIndicator.setVisibility(0);
                    BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding2 = observeArtistsAction.binding;
                    if (bottomSheetDetailFilterLayoutBinding2 != null) {
                        bottomSheetDetailFilterLayoutBinding2.artistIndicator.setVisibility(8);
                        BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding3 = observeArtistsAction.binding;
                        if (bottomSheetDetailFilterLayoutBinding3 != null) {
                            bottomSheetDetailFilterLayoutBinding3.titleIndicator.setVisibility(8);
                            // Default completes the three-way choice with FilterModeClickListener
                            // (Artist) and FilterTitleClickListener (Title); each leaves only its
                            // own indicator visible.
                            observeArtistsAction.sortType = ObserveArtistsAction.SortType.Default;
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
            default:
                ((UserPlaylistFilterSheet) this.owner).dismiss();
                return;
        }
    }
}
