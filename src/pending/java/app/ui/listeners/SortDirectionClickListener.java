/*
 * Click listener with two actions chosen by kind. Kind 0 picks descending order in the detail
 * filter sheet: it hides the ascending indicator, shows the descending one and stores Descending
 * as sortOrder. Any other kind picks the Songs show type in LibraryOptions: it shows
 * songsIndicator and hides the other show type, all downloads and remaining indicators.
 * SortOrderClickListener holds the matching ascending and AllDownloads branches.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.hilt.LibraryOptions;
import sheet.SparseBottomSheetDialogFragment;

public final class SortDirectionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast per branch to ObserveArtistsAction for kind 0 and to LibraryOptions otherwise, so the
     * owner passed must match the kind.
     */
    public final SparseBottomSheetDialogFragment owner;

    public SortDirectionClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding = observeArtistsAction.binding;
                // 8 is View.GONE and 0 is View.VISIBLE. binding is re-read and null-checked before
                // each change. If the second read is null, the ascending indicator is already
                // gone, sortOrder keeps its old value and the branch ends in Intrinsics.j and
                // throw null.
                if (bottomSheetDetailFilterLayoutBinding != null) {
                    bottomSheetDetailFilterLayoutBinding.ascendingIndicator.setVisibility(8);
                    BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding2 = observeArtistsAction.binding;
                    if (bottomSheetDetailFilterLayoutBinding2 != null) {
                        bottomSheetDetailFilterLayoutBinding2.descendingIndicator.setVisibility(0);
                        // Stored on the sheet only; LatelyUpdatedClickListener's kind 0 branch
                        // passes it to onSave.
                        observeArtistsAction.sortOrder = ObserveArtistsAction.SortOrder.Descending;
                        return;
                    }
                    Intrinsics.j("binding");
                    throw null;
                }
                Intrinsics.j("binding");
                throw null;
            default:
                LibraryOptions libraryOptions = (LibraryOptions) this.owner;
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding = libraryOptions.binding;
                // All four indicators are set on each click so that only the chosen one shows. For
                // example, after AllDownloads from SortOrderClickListener and then this branch,
                // only songsIndicator is visible and showType is Songs.
                if (bottomSheetUserSongsFilterBinding != null) {
                    bottomSheetUserSongsFilterBinding.otherShowTypeIndicator.setVisibility(8);
                    BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding2 = libraryOptions.binding;
                    if (bottomSheetUserSongsFilterBinding2 != null) {
                        bottomSheetUserSongsFilterBinding2.allDownloadsIndicator.setVisibility(8);
                        BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding3 = libraryOptions.binding;
                        if (bottomSheetUserSongsFilterBinding3 != null) {
                            bottomSheetUserSongsFilterBinding3.songsIndicator.setVisibility(0);
                            BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding4 = libraryOptions.binding;
                            if (bottomSheetUserSongsFilterBinding4 != null) {
                                bottomSheetUserSongsFilterBinding4.remainingShowTypeIndicator.setVisibility(8);
                                libraryOptions.showType = LibraryOptions.ShowType.Songs;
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
                Intrinsics.j("binding");
                throw null;
        }
    }
}
