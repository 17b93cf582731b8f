/*
 * Hilt setup for the verification activity. A single ActivityComponentManager is created lazily
 * under a lock and serves both the generated component and the saved-state holder. onCreate gives
 * that holder the activity's default creation extras when it is invalid, and onDestroy clears it.
 * The constructor registers an ActivityInjectorListener that runs once a context is available.
 */
package verification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of VerificationActivity: its component and the view model factory over it.
 */
public abstract class VerificationBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the unlocked read in getComponentManager sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Private lock used only when creating componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder holder;

    public VerificationBaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectorListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory, so view models are created through Hilt's
        // factory for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the manager is created before the holder is read.
        holder = getComponentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the holder's extras stops the activity from being held through the manager
        // after destroy.
        super.onDestroy();
        if (holder != null) holder.clear();
    }

    public final ActivityComponentManager getComponentManager() {
        // Fast path without the lock. The second null check inside the block stops two threads
        // from each creating a manager.
        if (componentManager != null) return componentManager;
        Object privateLock = this.componentLock;
        synchronized (privateLock) {
            if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
            }
            return componentManager;
        }
    }
}
