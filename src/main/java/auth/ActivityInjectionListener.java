/*
 * AuthActivityBase's constructor registers this listener. On the context callback it casts the
 * activity's generated component to AuthActivityInjector and injects the activity, guarded by the
 * activity's shared injected flag.
 */
package auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valnodex.ui.views.activity_auth.AuthActivity;

/**
 * Injects AuthActivity once its context is available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final AuthActivityBase activity;

    public ActivityInjectionListener(AuthActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeat callback returns early.
            activity.injected = true;
            ((AuthActivityInjector) activity.generatedComponent()).inject((AuthActivity) activity);
        }
    }
}
