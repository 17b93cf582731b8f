package auth;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dj.f_2;

import gj.c_2;

import i.d_2;

public abstract class AuthActivityBase extends d_2 implements c_2 {
    /**
     * Volatile, so the double-checked lazy creation below publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AuthActivityBase() {
        i0(new ActivityInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so concurrent callers create only one manager.
                if (componentManager == null)
                    componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity is set up before the component manager.
        componentManager().b();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 holder = componentManager().o;
        if (holder != null) {
            // Clears the holder's reference on destroy so it does not retain this activity.
            holder.a = null;
        }
    }
}
