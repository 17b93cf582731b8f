/*
 * Hilt base activity for the main screen. It lazily builds the retained activity component, and
 * injection into MainActivity happens once the context is available, through InjectionListener. In
 * onCreate it links the saved-state holder to this activity's ViewModel creation extras, and in
 * onDestroy it clears them. It also wraps the default ViewModel factory so that Hilt-made
 * ViewModels are used.
 */
package app.mainactivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHiltActivity extends BaseMainFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees the field non-null also sees a fully built manager, as
     * double-checked locking in getActivityComponent requires.
     */
    public volatile ActivityComponentManager activityComponent;

    public final Object componentLock = new Object();
    /**
     * Set by InjectionListener before the first injection, so later context-available callbacks
     * skip injecting again.
     */
    public boolean injected = false;

    /**
     * Null until onCreate assigns it, which is why onDestroy checks it first.
     */
    public SavedStateHandleHolder holder;

    public BaseHiltActivity() {
        // Registered in the constructor so injection runs as soon as the context exists, before
        // onCreate and before any injected field is read.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getActivityComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory that the superclass would use, so ViewModels
        // outside Hilt are still created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate: the retained component's saved state gets this activity's
        // creation extras.
        holder = getActivityComponent().getSavedStateHandleHolder();
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (holder != null) {
            // Drops the holder's extras on destroy so the holder does not keep this activity.
            holder.clear();
        }
    }

    /**
     * Double-checked locking: the first null test avoids the lock once the manager exists. The
     * second test, made under componentLock, stops two threads that both saw null from each
     * creating a manager.
     */
    public final ActivityComponentManager getActivityComponent() {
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
