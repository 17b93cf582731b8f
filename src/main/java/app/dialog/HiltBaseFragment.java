/*
 * Base for a dialog fragment that gets its dependencies from Hilt. It owns a
 * FragmentComponentManager built on demand, and it returns a component context wrapper from
 * getContext. It also clones the layout inflater onto such a wrapper and injects once on attach.
 * The inject call casts the generated component to SettingsFragmentComponent and this to
 * SettingsFragment, so the instance must be a SettingsFragment.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    /**
     * volatile so that the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the get-context-fix flag; when it is true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Set before inject is called, so a second onAttach overload or a repeat attach does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Component manager is created once, guarded by the lock.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under the lock: two threads that both saw null in the first check end
                // up creating only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach the host context is null and contextInjected is false, so null is
        // returned; after attach the Hilt wrapper is returned instead of the plain host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureInjectedContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models get their dependencies, with the
        // plain factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureInjectedContext();
        // Injection runs once per instance, whichever onAttach overload arrives first.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.generatedComponent()).inject((SettingsFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component context wrapper, so views inflated for this
        // fragment resolve against its Hilt component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureInjectedContext() {
        // Built only once: later calls keep the first wrapper even if the host changes, which is
        // the case onAttach(Activity) checks.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper context = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // when this fragment instance is attached to a new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjectedContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.generatedComponent()).inject((SettingsFragment) this);
        }

    }
}
