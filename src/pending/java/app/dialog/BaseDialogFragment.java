package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.a_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.s_2;

import com.valnodex.R;

/**
 * Shared dialog setup: a transparent window background, a fixed theme, and a width set to the
 * screen minus side margins.
 */
public class BaseDialogFragment extends p_2 {

    @Override
    public final int j0() {
        return R.style.TextViewTheme;
    }

    @Override
    public Dialog k0(Bundle savedInstanceState) {
        Dialog dialog = super.k0(savedInstanceState);

        // A transparent background lets the layout's own card shape show without the default
        // window frame.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        Window window = dialog.getWindow();
        // getWindow() can return null, so every window call is guarded.
        if (window != null) {
            window.setBackgroundDrawable(colorDrawable);
        }

        q = false;

        if (v != null) {
            v.setCancelable(false);
        }

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Width set to MATCH_PARENT here is overridden in onStart with the padded screen
            // width.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        s_2 dialogFragment = getChildFragmentManager().F(getTag());
        if (dialogFragment != null) {
            l0_2 fm = getChildFragmentManager();
            a_2 transaction = new a_2(fm);
            transaction.l(dialogFragment);
        }

        super.onDismiss(dialog);
    }

    @Override
    public final void onPause() {
        i0(false, false);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is created, so there is nothing to size before
        // that.
        if (v != null) {
            Window window = v.getWindow();
            if (window != null) {
                int paddingDp = 16;
                float density = getResources().getDisplayMetrics().density;
                // 16dp becomes pixels by multiplying with density; for example, 16 × 2.0 = 32 px.
                int paddingPixel = (int) (paddingDp * density);

                android.view.WindowManager.LayoutParams params = window.getAttributes();
                // A margin is kept on each side; for example, 1080 − 2 × 32 = 1016 px wide.
                params.width = getResources().getDisplayMetrics().widthPixels - (paddingPixel * 2);
                window.setAttributes(params);
            }
        }
    }

    /**
     * Any exception during removal or dismissal is caught and printed, so calling this on a
     * detached or stale dialog never throws.
     */
    public final void dismissSafely() {
        try {
            s_2 dialogFragment = getChildFragmentManager().F(getTag());
            if (dialogFragment != null) {
                l0_2 fm = getChildFragmentManager();
                a_2 transaction = new a_2(fm);
                transaction.l(dialogFragment);
                transaction.f();
            }
            i0(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSafely(l0_2 fragmentManager) {
        // A timestamp tag gives each show a new tag, so repeated shows don't collide on one tag.
        String tag = String.valueOf(System.currentTimeMillis());
        try {
            // Exceptions from showing, such as a state-loss failure, are printed and swallowed, so
            // the caller never sees them.
            o0(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
