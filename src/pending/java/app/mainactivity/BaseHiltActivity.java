package app.mainactivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cj.HiltViewModelFactory;
import dj.ActivityComponentManager;
import dj.ComponentHolder;
import gj.GeneratedComponent;

/**
 * Base activity that owns the lazily built dependency component and its view model factory.
 */
public abstract class BaseHiltActivity extends BaseMainFragment implements GeneratedComponent {
    /**
     * Volatile, so the double-checked lazy init in getActivityComponent publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager activityComponent;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the component is built at the latest here.
        getActivityComponent().inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ComponentHolder holder = getActivityComponent().holder;
        if (holder != null) {
            // Drops the holder's owner reference on destroy so the holder does not keep this
            // activity.
            holder.owner = null;
        }
    }

    public final ActivityComponentManager getActivityComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and only
        // one manager is ever built.
        if (this.activityComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }
}
