/*
 * Keeps the activity's back-press callback in step with the player bottom sheet: the callback is
 * enabled only while the sheet is expanded. Slide events are ignored.
 */
package app.mylibrary;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.ui.views.my_library.MyLibraryActivity;

import androidx.activity.OnBackPressedCallback;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MyLibraryActivity activity;

    public BottomSheetStateCallback(MyLibraryActivity myLibraryActivity) {
        this.activity = myLibraryActivity;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int i) {
        MyLibraryActivity myLibraryActivity = this.activity;
        OnBackPressedCallback callback = myLibraryActivity.backPressedCallback;
        // 3 is the value of BottomSheetBehavior.STATE_EXPANDED.
        boolean expanded = i == 3;
        if (expanded && !callback.isEnabled()) {
            // Removing and re-adding the callback makes it the most recently added one, which the
            // dispatcher asks first, so it outranks callbacks registered since.
            callback.remove();
            myLibraryActivity.getOnBackPressedDispatcher().addCallback(myLibraryActivity, callback);
        }
        callback.setEnabled(expanded);
    }
}
