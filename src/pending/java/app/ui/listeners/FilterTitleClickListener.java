/*
 * Click listener that selects sort by title in one of two filter sheets, chosen by kind. Kind 0
 * acts on the detail filter sheet, where the choices are default, artist and title. Any other kind
 * acts on the user playlist filter sheet, where the choices are title, recently added and lately
 * updated. In both cases the choice is only stored on the sheet and its indicator shown; it leaves
 * the sheet when a save branch passes sortType to onSave.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import app.ui.binding.BottomSheetUserPlaylistFilterBinding;
import fragments.UserPlaylistFilterSheet;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

public final class FilterTitleClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast to ObserveArtistsAction for kind 0 and to UserPlaylistFilterSheet otherwise; a
     * mismatched pairing throws ClassCastException on the first click.
     */
    public final SparseBottomSheetDialogFragment owner;

    public FilterTitleClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                // All three indicators are set on each click, not just the chosen one, so exactly
                // one shows whatever was chosen before.
                BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding = observeArtistsAction.binding;
                // Each read of binding is null-checked. If a later read finds null, the earlier
                // visibility changes remain, sortType is not updated and the branch ends in
                // Intrinsics.j and throw null.
                if (bottomSheetDetailFilterLayoutBinding != null) {
                    bottomSheetDetailFilterLayoutBinding.defaultIndicator.setVisibility(8);
                    BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding2 = observeArtistsAction.binding;
                    if (bottomSheetDetailFilterLayoutBinding2 != null) {
                        bottomSheetDetailFilterLayoutBinding2.artistIndicator.setVisibility(8);
                        BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding3 = observeArtistsAction.binding;
                        if (bottomSheetDetailFilterLayoutBinding3 != null) {
                            bottomSheetDetailFilterLayoutBinding3.titleIndicator.setVisibility(0);
                            // This is the detail sheet's SortType enum, a different type from the
                            // user playlist sheet's SortType set in the default branch.
                            observeArtistsAction.sortType = ObserveArtistsAction.SortType.Title;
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
                // Same pattern as RecentlyAddedClickListener and LatelyUpdatedClickListener: after
                // clicking title and then recently added, only recentlyAddedIndicator is visible
                // and sortType ends as RecentlyAdded.
                BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding = userPlaylistFilterSheet.binding;
                if (bottomSheetUserPlaylistFilterBinding != null) {
                    bottomSheetUserPlaylistFilterBinding.titleIndicator.setVisibility(0);
                    BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding2 = userPlaylistFilterSheet.binding;
                    if (bottomSheetUserPlaylistFilterBinding2 != null) {
                        bottomSheetUserPlaylistFilterBinding2.recentlyAddedIndicator.setVisibility(8);
                        BottomSheetUserPlaylistFilterBinding bottomSheetUserPlaylistFilterBinding3 = userPlaylistFilterSheet.binding;
                        if (bottomSheetUserPlaylistFilterBinding3 != null) {
                            bottomSheetUserPlaylistFilterBinding3.latelyUpdatedIndicator.setVisibility(8);
                            userPlaylistFilterSheet.sortType = UserPlaylistFilterSheet.SortType.Title;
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
