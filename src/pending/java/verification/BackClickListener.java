package verification;

import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * Back button handler that calls c() on the object the activity returns from b().
 */
public final class BackClickListener implements View.OnClickListener {
    public final EnterVerificationCodeFragment owner;

    @Override
    public final void onClick(View it) {
        EnterVerificationCodeFragment fragment = this.owner;
        d.v_2 activity = fragment.getActivity();
        // If either the activity or the dispatcher is absent, the click does nothing.
        if (activity != null) {
            ActionBar dispatcher = activity.b();
            if (dispatcher != null) {
                dispatcher.c();
            }
        }

    }

    public BackClickListener(EnterVerificationCodeFragment owner) {
        super();
        this.owner = owner;
    }
}
