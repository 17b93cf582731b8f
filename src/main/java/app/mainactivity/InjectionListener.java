/*
 * Lets the Hilt component inject MainActivity when the activity's context becomes available, at
 * most once per activity instance.
 */
package app.mainactivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valnodex.ui.views.activity_main.MainActivity;

/**
 * Injects MainActivity once its context is available (before onCreate).
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * The activity to inject. It must really be a MainActivity, because it is cast to one before
     * injection.
     */
    public final BaseHiltActivity activityRef;

    public InjectionListener(BaseHiltActivity baseHiltActivity) {
        this.activityRef = baseHiltActivity;
    }

    /**
     * Can be called again each time a context becomes available. The injected flag is set before
     * injecting, so only the first call does any work.
     */
    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activityRef;
        if (!baseHiltActivity.injected) {
            baseHiltActivity.injected = true;
            ((MainActivityConsumer) baseHiltActivity.generatedComponent()).accept((MainActivity) baseHiltActivity);
        }
    }
}
