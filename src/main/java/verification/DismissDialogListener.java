package verification;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Click handler that presses back through the activity's OnBackPressedDispatcher.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final PhoneNumberVerificationFragment fragment;

    public DismissDialogListener(PhoneNumberVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = this.fragment.getActivity();
        // If either the activity or its dispatcher is absent, the click does nothing.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

    }
}
