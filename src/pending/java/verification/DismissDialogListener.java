package verification;

import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * Click handler that calls c() on the object the activity returns from b().
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final PhoneNumberVerificationFragment fragment;

    public DismissDialogListener(PhoneNumberVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        d.v_2 activity = this.fragment.getActivity();
        // If either the activity or that object is absent, the click does nothing.
        if (activity != null) {
            ActionBar appbar = activity.b();
            if (appbar != null) {
                appbar.c();
            }
        }

    }
}
