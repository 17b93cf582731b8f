/*
 * Back button handler for EnterVerificationCodeFragment that forwards the click to the activity's
 * OnBackPressedDispatcher, so registered back callbacks receive it as they would a system back
 * press.
 */
package verification;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Back button handler that presses back through the activity's OnBackPressedDispatcher.
 */
public final class BackClickListener implements View.OnClickListener {
    public final EnterVerificationCodeFragment owner;

    @Override
    public final void onClick(View it) {
        EnterVerificationCodeFragment fragment = this.owner;
        FragmentActivity activity = fragment.getActivity();
        // The activity is null while the fragment is detached, and the click is then ignored.
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

    }

    public BackClickListener(EnterVerificationCodeFragment owner) {
        super();
        this.owner = owner;
    }
}
