/*
 * Click listener serving two filter bottom sheets. Kind 0 picks sort by artist in the detail
 * filter sheet. Any other kind commits the user playlist filter sheet by passing its current
 * sortType and sortOrder to onSave and then dismissing it.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class FilterModeClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final SparseBottomSheetDialogFragment owner;

    public FilterModeClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding = observeArtistsAction.binding;
                // binding is read and null-checked before each of the three changes. A null at a
                // later read keeps the earlier visibility changes and leaves sortType as it was,
                // and the branch ends in Intrinsics.j and throw null.
                if (bottomSheetDetailFilterLayoutBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so of the default, artist and title
                    // indicators only artist is left showing.
                    bottomSheetDetailFilterLayoutBinding.defaultIndicator.setVisibility(8);
                    BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding2 = observeArtistsAction.binding;
                    if (bottomSheetDetailFilterLayoutBinding2 != null) {
                        bottomSheetDetailFilterLayoutBinding2.artistIndicator.setVisibility(0);
                        BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding3 = observeArtistsAction.binding;
                        if (bottomSheetDetailFilterLayoutBinding3 != null) {
                            bottomSheetDetailFilterLayoutBinding3.titleIndicator.setVisibility(8);
                            observeArtistsAction.sortType = ObserveArtistsAction.SortType.Artist;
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
                UserPlaylistFilterSheet userPlaylistFilterSheet = (UserPlaylistFilterSheet) this.owner;
                // The values are whatever FilterTitleClickListener, RecentlyAddedClickListener,
                // LatelyUpdatedClickListener, AscendingOrderClickListener and
                // AddToPlaylistClickListener last stored on the sheet, or what it held before any
                // of them ran.
                userPlaylistFilterSheet.onSave.invoke(userPlaylistFilterSheet.sortType, userPlaylistFilterSheet.sortOrder);
                // Runs after the callback, so if onSave throws the sheet is not dismissed.
                userPlaylistFilterSheet.dismiss();
                return;
        }
    }
}
