package app.mylibrary;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.ui.views.my_library.MyLibraryActivity;

import app.utils.BottomSheetUtils;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back handler: collapses an open sheet first, then pops the inner back stack, finally finishes.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final MyLibraryActivity activity;

    public BackPressCallback(MyLibraryActivity myLibraryActivity) {
        // Starts enabled; the sheet callback toggles it with expansion.
        super(true);
        this.activity = myLibraryActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        MyLibraryActivity myLibraryActivity = this.activity;
        try {
            BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = myLibraryActivity.behavior;
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
            int i = bottomSheetBehavior.getState();
            // States 4 and 5 mean the panel is already collapsed or hidden.
            if ((i == 4 || i == 5) ? false : true) {
                myLibraryActivity.applyPanelHeader();
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior2 = myLibraryActivity.behavior;
                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("behavior");
                    throw null;
                }
                BottomSheetUtils.setPeekHeight(bottomSheetBehavior2, myLibraryActivity.panelHeaderHeight);
                // Return so one press only collapses, never also navigates.
                return;
            }
            if (myLibraryActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                myLibraryActivity.getSupportFragmentManager().popBackStack();
            } else {
                myLibraryActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
