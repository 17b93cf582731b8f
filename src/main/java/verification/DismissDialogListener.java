package verification;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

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
        FragmentActivity activity = this.fragment.getActivity();
        // If either the activity or that object is absent, the click does nothing.
        if (activity != null) {
            OnBackPressedDispatcher appbar = activity.getOnBackPressedDispatcher();
            if (appbar != null) {
                appbar.onBackPressed();
            }
        }

    }
}
