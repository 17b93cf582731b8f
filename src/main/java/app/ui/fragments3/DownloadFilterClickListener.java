/*
 * Handles two kinds of click. Kind 0 reports the download-off option to a
 * PlaylistDownloadStateFragment and closes it; that fragment attaches it to its remove-all-files
 * row. Any other kind sets a LibraryOptions sheet to show all items. The cast of target must match
 * the kind.
 */
package app.ui.fragments3;

import android.view.View;

import com.valnodex.data.local.models.playlist.PlaylistDownloadStateOptions;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import ui.hilt.LibraryOptions;
import kotlin.jvm.internal.Intrinsics;
import sheet.SparseBottomSheetDialogFragment;

// Shared click handler; kind selects which screen and action it serves.
public final class DownloadFilterClickListener implements View.OnClickListener {
    /**
     * PlaylistDownloadStateFragment attaches this listener with kind 0 to its removeAllFiles row.
     */
    public DownloadFilterClickListener(SparseBottomSheetDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final SparseBottomSheetDialogFragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((PlaylistDownloadStateFragment) this.target).onDownloadStateChanged.invoke(PlaylistDownloadStateOptions.DownloadStateOff);
                ((PlaylistDownloadStateFragment) this.target).dismiss();
                return;
            }
            // Of the four show-type checks only showAllCheck is made visible. binding is
            // re-checked before every access and throws if it is unset.
            default: {
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.showAllCheck.setVisibility(View.VISIBLE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.allDownloadedCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.showSongsCheck.setVisibility(View.GONE);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.showDownloadedCheck.setVisibility(View.GONE);
                // Stores All as the show filter, in step with the visible check.
                options.showType = LibraryOptions.ShowType.All;
                return;
            }
        }
    }
}
