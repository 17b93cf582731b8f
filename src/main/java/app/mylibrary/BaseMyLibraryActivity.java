/*
 * Supplies the library activity's dependency-injection plumbing. A lazily built component manager
 * provides the generated component, and the view-model factory is wrapped so injected view models
 * can be created. The saved-state holder is filled on create and cleared on destroy. Injection
 * itself is registered in the constructor as a context-available listener, which injects once when
 * the activity's context first becomes available.
 */
package app.mylibrary;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.mainactivity.BaseMainFragment;

public abstract class BaseMyLibraryActivity extends BaseMainFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to every thread.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by MyLibraryActivityInjector before it injects, so injection happens at most once.
     */
    public boolean injected = false;

    public BaseMyLibraryActivity() {
        addOnContextAvailableListener(new MyLibraryActivityInjector(this));
    }

    // Lazily creates the component manager, guarded by a lock.
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check stops two threads that both passed the first one from each
                // building a manager; the first check avoids taking the lock once the manager
                // exists.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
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
        // Extras are supplied only when the holder reports itself invalid, so a holder that is
        // already valid keeps its state.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the holder's saved state when the activity is destroyed; a null holder is
        // skipped.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder != null) {
            holder.clear();
        }
    }
}
