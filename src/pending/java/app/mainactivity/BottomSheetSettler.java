/*
 * Runnable that brings the player area in line with the bottom sheet. If the sheet's Z state is
 * not 5 and the player layout is visible, it only refreshes insets. Otherwise it hides the player
 * layout, recomputes the bottom navigation and panel header heights, hides the panel, and then
 * refreshes insets.
 */
package app.mainactivity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.ui.views.activity_main.MainActivity;

import app.ui.binding.ActivityMainBinding;
import extensions.ViewExtensions;

public final class BottomSheetSettler implements Runnable {
    public final MainActivity activity;

    public BottomSheetSettler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        BottomSheetBehavior bottomSheetBehavior = mainActivity.behavior;
        if (bottomSheetBehavior == null) {
            lk.k_2.j("behavior");
            throw null;
        }
        // 5: the sheet is hidden
        if (bottomSheetBehavior.Z != 5) {
            ActivityMainBinding binding = mainActivity.binding;
            if (binding == null) {
                lk.k_2.j("binding");
                throw null;
            }
            // 0 is View.VISIBLE. An invisible or gone layout falls through to the hiding path even
            // while the sheet is shown.
            if (binding.playerLayout.getRoot().getVisibility() == 0) {
                mainActivity.refreshInsets();
                return;
            }
        }
        ActivityMainBinding binding = mainActivity.binding;
        if (binding == null) {
            lk.k_2.j("binding");
            throw null;
        }
        ConstraintLayout root = binding.playerLayout.getRoot();
        lk.k_2.d(root, "getRoot(...)");
        ViewExtensions.hide(root);
        // Heights are recomputed after the layout is hidden, so they are measured without it.
        mainActivity.updateBottomNavHeight();
        mainActivity.updatePanelHeaderHeight();
        mainActivity.hidePlayerPanel();
        mainActivity.refreshInsets();
    }
}
