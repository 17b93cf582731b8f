/*
 * Gives the auth activity a lazily created ActivityComponentManager, wires injection through an
 * ActivityInjectionListener added in the constructor, and routes default ViewModel creation
 * through Hilt's activity factory. onCreate takes the SavedStateHandleHolder from the manager and
 * fills in creation extras when the holder is invalid, and onDestroy clears it.
 */
package auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of AuthActivity: builds the activity's component on first use and injects it once
 * its context is available.
 */
public abstract class AuthActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityInjectionListener; true once inject has run for this instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder holder;

    public AuthActivityBase() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock after creation, and the second
        // check inside the lock keeps two threads from each building a manager. The volatile field
        // makes the finished manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; holder stays null until here, which is why onDestroy checks
        // it before clearing.
        holder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the default creation extras; a valid one is left as it
        // is.
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (holder != null) {
            // Clears the holder's extras on destroy so it does not retain this activity.
            holder.clear();
        }
    }
}
