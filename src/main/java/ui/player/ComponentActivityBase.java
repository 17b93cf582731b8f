/*
 * Base activity that lazily owns one ActivityComponentManager and registers
 * ActivityComponentInjector in its constructor. It also supplies the view-model factory through
 * DefaultViewModelFactories and manages the saved-state holder's extras across create and destroy.
 */
package ui.player;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked read in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityComponentInjector on its first run.
     */
    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(new ActivityComponentInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path without the lock; the recheck inside the lock stops two threads from each
        // building a manager.
        if (componentManager != null) return componentManager;
        synchronized (componentLock) {
            if (componentManager == null) componentManager = new ActivityComponentManager(this);
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder reports itself invalid, after super.onCreate
        // has run.
        if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        // Clears the holder's extras so the destroyed activity is no longer held through them.
        if (null != holder) holder.clear();
    }
}
