/*
 * Click listener that fully expands the activity's bottom sheet.
 */
package app.mainactivity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExpandSheetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.activity.behavior;
        // The activity sets behavior up after construction. A click that arrives before then
        // throws UninitializedPropertyAccessException naming the property, and the throw null
        // after that call is never reached.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
