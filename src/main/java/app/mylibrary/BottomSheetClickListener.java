/*
 * Expands the player bottom sheet when tapped and, if the panel header is showing, shrinks the
 * header to nothing over 200 ms. The animation counts down from the stored panelHeaderHeight to
 * zero, resizing the header on each frame and hiding it on the last.
 */
package app.mylibrary;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.ui.views.my_library.MyLibraryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final MyLibraryActivity activity;

    public BottomSheetClickListener(MyLibraryActivity myLibraryActivity) {
        this.activity = myLibraryActivity;
    }

    @Override
    public final void onClick(View view) {
        MyLibraryActivity myLibraryActivity = this.activity;
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = myLibraryActivity.behavior;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
        // Expansion is requested first, so the sheet opens even when no header animation follows.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Animation only when the header is visible; otherwise only expansion
        // happens.
        if (myLibraryActivity.getBinding().playerUi.panelHeader.getVisibility() == View.VISIBLE) {
            // Starts from the stored panelHeaderHeight, not the header's current layout height.
            // With a height of 120, frames deliver values such as 120, then 60, then 0.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(myLibraryActivity.panelHeaderHeight, 0);
            valueAnimatorOfInt.setDuration(200L);
            // app.library.animation.PanelHeightListener (kind 1) stays pending with its other
            // target: its row, here. A height of zero hides the header.
            valueAnimatorOfInt.addUpdateListener(animation -> {
                int height = (Integer) animation.getAnimatedValue();
                View panelHeader = myLibraryActivity.getBinding().playerUi.panelHeader;
                // The last frame delivers 0. Instead of laying out a zero height, the header is
                // hidden, and its layout height is not touched on that frame.
                if (height != 0) {
                    ViewGroup.LayoutParams layoutParams = panelHeader.getLayoutParams();
                    layoutParams.height = height;
                    panelHeader.setLayoutParams(layoutParams);
                } else {
                    views.ViewUtils.hide(panelHeader);
                }
            });
            valueAnimatorOfInt.start();
        }
    }
}
