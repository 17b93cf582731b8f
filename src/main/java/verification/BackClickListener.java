package verification;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Back button handler that calls c() on the object the activity returns from b().
 */
public final class BackClickListener implements View.OnClickListener {
    public final EnterVerificationCodeFragment owner;

    @Override
    public final void onClick(View it) {
        EnterVerificationCodeFragment fragment = this.owner;
        FragmentActivity activity = fragment.getActivity();
        // If either the activity or the dispatcher is absent, the click does nothing.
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
