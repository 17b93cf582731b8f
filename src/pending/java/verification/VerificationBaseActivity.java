package verification;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that creates its component manager lazily, once per instance, and exposes it
 * through e().
 */
public abstract class VerificationBaseActivity extends i.d_2 implements gj.c_2 {
    public volatile dj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so it is in place before any lifecycle
     * callback runs.
     */
    public VerificationBaseActivity() {
        super();
        i0(new ActivityInjectorListener(this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the manager is created before b() is called on it.
        getComponentManager().b();
    }

    @Override
    public final void onDestroy() {
        // Clearing field a when it is present stops the activity from being held through the
        // manager after destroy.
        super.onDestroy();
        dj.f_2 activityRef = getComponentManager().o;
        if (activityRef != null) activityRef.a = null;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * check inside the lock keeps two threads from each creating one.
     */
    public final dj.a_2 getComponentManager() {
        if (componentManager != null) return componentManager;
        Object privateLock = this.componentLock;

        synchronized (privateLock) {
            if (componentManager == null) {
                componentManager = new dj.a_2(this);
            }

            return componentManager;
        }
    }
}
