/*
 * Gives every dialog card a transparent, non-cancelable window that spans the screen width minus
 * 16dp on each side, and closes it whenever the host pauses. showSafely and dismissSafely wrap
 * show and dismiss so that exceptions are printed instead of thrown. dismissSafely also removes a
 * child fragment carrying this card's tag.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnodex.R;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Final, so every subclass shares one theme.
     */
    @Override
    public final int getTheme() {
        return R.style.TextViewTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A transparent window background lets the card's own shape and corners show instead of
        // the default frame.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(colorDrawable);
        }

        // Back presses and outside taps do not close the card, so it ends through dismiss calls
        // such as the one in onPause.
        setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The width set here is replaced in onStart with the padded width.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        Fragment dialogFragment = getChildFragmentManager().findFragmentByTag(getTag());
        if (dialogFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(dialogFragment);
        }

        super.onDismiss(dialog);
    }

    @Override
    public final void onPause() {
        // The card is closed each time the host pauses, so it does not stay up across
        // backgrounding.
        dismiss();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                int paddingDp = 16;
                float density = getResources().getDisplayMetrics().density;
                // For example, a density of 2.75 gives 44px, so on a 1080px-wide screen the window
                // becomes 1080 - 88 = 992px wide.
                int paddingPixel = (int) (paddingDp * density);

                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.width = getResources().getDisplayMetrics().widthPixels - (paddingPixel * 2);
                window.setAttributes(params);
            }
        }
    }

    public final void dismissSafely() {
        try {
            // A card shown but not yet attached has no child manager: it is only dismissed.
            Fragment dialogFragment = getHost() == null ? null : getChildFragmentManager().findFragmentByTag(getTag());
            if (dialogFragment != null) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(dialogFragment);
                transaction.commitAllowingStateLoss();
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSafely(FragmentManager fragmentManager) {
        // The current time in milliseconds serves as the tag, so two cards shown in the same
        // millisecond get the same tag.
        String tag = String.valueOf(System.currentTimeMillis());
        try {
            show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
