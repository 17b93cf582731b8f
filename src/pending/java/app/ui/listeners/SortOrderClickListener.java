/*
 * Click listener with three actions chosen by kind. Kind 0 picks ascending order in the detail
 * filter sheet. Kind 1 dismisses PlaylistDownloadStateFragment. Any other kind picks the
 * AllDownloads show type in LibraryOptions. Kind 0 and the default branch mirror
 * SortDirectionClickListener, which picks descending order and the Songs show type, so the two
 * listeners set the same indicators in opposite ways.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.binding.BottomSheetDetailFilterLayoutBinding;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import app.ui.fragments3.PlaylistDownloadStateFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.hilt.LibraryOptions;
import sheet.SparseBottomSheetDialogFragment;

public final class SortOrderClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast per branch to ObserveArtistsAction, PlaylistDownloadStateFragment or LibraryOptions, so
     * a mismatched kind and owner throws ClassCastException on click.
     */
    public final SparseBottomSheetDialogFragment owner;

    public SortOrderClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.owner = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ObserveArtistsAction observeArtistsAction = (ObserveArtistsAction) this.owner;
                BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding = observeArtistsAction.binding;
                // View.VISIBLE is 0 and View.GONE is 8. binding is re-read and null-checked before
                // each change. A null second read leaves the ascending indicator showing and
                // sortOrder unchanged, and the branch ends in Intrinsics.j and throw null.
                if (bottomSheetDetailFilterLayoutBinding != null) {
                    bottomSheetDetailFilterLayoutBinding.ascendingIndicator.setVisibility(0);
                    BottomSheetDetailFilterLayoutBinding bottomSheetDetailFilterLayoutBinding2 = observeArtistsAction.binding;
                    if (bottomSheetDetailFilterLayoutBinding2 != null) {
                        bottomSheetDetailFilterLayoutBinding2.descendingIndicator.setVisibility(8);
                        // Held on the sheet until LatelyUpdatedClickListener's kind 0 branch
                        // passes it to onSave.
                        observeArtistsAction.sortOrder = ObserveArtistsAction.SortOrder.Ascending;
                        return;
                    }
                    Intrinsics.j("binding");
                    throw null;
                }
                Intrinsics.j("binding");
                throw null;
            case 1:
                ((PlaylistDownloadStateFragment) this.owner).dismiss();
                return;
            default:
                LibraryOptions libraryOptions = (LibraryOptions) this.owner;
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding = libraryOptions.binding;
                // Four separate null-checked reads of binding. A null at any later read keeps the
                // indicators already changed and leaves showType as it was, and the branch ends in
                // Intrinsics.j and throw null.
                if (bottomSheetUserSongsFilterBinding != null) {
                    bottomSheetUserSongsFilterBinding.otherShowTypeIndicator.setVisibility(8);
                    BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding2 = libraryOptions.binding;
                    if (bottomSheetUserSongsFilterBinding2 != null) {
                        bottomSheetUserSongsFilterBinding2.allDownloadsIndicator.setVisibility(0);
                        BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding3 = libraryOptions.binding;
                        if (bottomSheetUserSongsFilterBinding3 != null) {
                            bottomSheetUserSongsFilterBinding3.songsIndicator.setVisibility(8);
                            BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding4 = libraryOptions.binding;
                            if (bottomSheetUserSongsFilterBinding4 != null) {
                                bottomSheetUserSongsFilterBinding4.remainingShowTypeIndicator.setVisibility(8);
                                // Only allDownloadsIndicator is visible once this branch
                                // completes, whichever show type was selected before.
                                libraryOptions.showType = LibraryOptions.ShowType.AllDownloads;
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
