/*
 * Uses the same dispatch pattern with two branches. Kind 0 reports auto-download-on to a
 * PlaylistDownloadStateFragment and dismisses it, and every other kind switches a LibraryOptions
 * sheet to title sorting. target is typed as SparseBottomSheetDialogFragment and then cast to the
 * concrete class, so the kind must match the object passed in.
 */
package app.ui.fragments3;

import android.view.View;

import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import ui.hilt.LibraryOptions;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

// Shared click handler; kind selects which screen and action it serves.
public final class AutoDownloadOnClickListener implements View.OnClickListener {
    /**
     * PlaylistDownloadStateFragment passes itself with kind 0 for its auto-download-on row.
     */
    public AutoDownloadOnClickListener(SparseBottomSheetDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final SparseBottomSheetDialogFragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            // Notifies the owner through the callback first, then closes the sheet.
            case 0: {
                ((PlaylistDownloadStateFragment) this.target).onDownloadStateChanged.invoke(PlaylistDownloadStateOptions.AutoDownloadStateOn);
                ((PlaylistDownloadStateFragment) this.target).dismiss();
                return;
            }
            // Any kind other than 0, including 1, lands here. Of the five sort-type checks only
            // the title one stays visible, so exactly one is shown. Each access re-reads binding
            // and throws UninitializedPropertyAccessException if the view was never bound.
            default: {
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithRecentlyAddedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithDownloadedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithLastPlayedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithMostPlayedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithTitleCheck.setVisibility(View.VISIBLE);
                // sortType is updated after the checks, so the stored choice matches the one
                // shown.
                options.sortType = LibraryOptions.SortType.Title;
                return;
            }
        }
    }
}
