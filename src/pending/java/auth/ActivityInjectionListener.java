package auth;

import com.valnodex.ui.views.activity_auth.AuthActivity;

import result.dispatch.v_2;

import e.b_2;

public final class ActivityInjectionListener implements b_2 {
    public final AuthActivityBase activity;

    public ActivityInjectionListener(AuthActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a(v_2 context) {
        // The injected flag keeps injection to once per activity, even if this callback fires
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((AuthActivityInjector) activity.e()).inject((AuthActivity) activity);
        }
    }
}
