/*
 * Two-way click handler. Kind 0 asks a CloneActionDelegate to run its ChangeCover action, and any
 * other kind switches a LibraryOptions sheet to ascending order.
 */
package app.ui.fragments3;

import android.view.View;

import app.ui.binding.BottomSheetUserSongsFilterBinding;
import ui.hilt.LibraryOptions;
import runtime.Intrinsics;
import sheet.BaseBottomSheetDialogFragment;

// Shared click handler; kind selects which screen and action it serves.
public final class CoverOrAscendingClickListener implements View.OnClickListener {
    public CoverOrAscendingClickListener(BaseBottomSheetDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final BaseBottomSheetDialogFragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CloneActionDelegate) this.target).onActionClicked(CloneActionDelegate.Action.ChangeCover);
                return;
            }
            default: {
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the ascending check shows and the
                // descending one hides. binding is re-read and checked before each use.
                binding.orderWithAscCheck.setVisibility(0);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.orderWithDescCheck.setVisibility(8);
                // Stored after the checks, so sortOrder matches what is shown.
                options.sortOrder = LibraryOptions.SortOrder.Ascending;
                return;
            }
        }
    }
}
