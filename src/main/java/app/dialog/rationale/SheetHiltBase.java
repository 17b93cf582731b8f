/*
 * Hilt support layer for FetchManager: builds its component lazily behind a lock, swaps its
 * context and inflater for Hilt's FragmentContextWrapper, and injects it once through
 * SheetInjector when first attached. Either onAttach overload may come first; each calls super,
 * ensures the wrapper, then injects if injected is still false. The FetchManager cast restricts
 * this base to that subclass.
 */
package app.dialog.rationale;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SheetHiltBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the unlocked read in generatedComponent see only a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * false by default; when false, getContext yields null once the fragment's own context is
     * null.
     */
    public boolean disableGetContextFix;
    public boolean injected;

    public SheetHiltBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Fast path: after the first call this returns without taking the lock.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The case with the flag off and no context returns null; every other case goes through
        // ensureComponentContext.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SheetInjector) generatedComponent()).injectSheet((FetchManager) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning binds inflated views to the wrapper context rather than the base one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            // Creation happens once; the flag is read at the same moment from the fragment's
            // context.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.componentContext;
        // Guards against attaching one instance to a second activity: an existing wrapper must
        // lead to the same activity or checkState throws.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Whichever onAttach overload runs first injects; the flag stops the other.
        if (!this.injected) {
            this.injected = true;
            ((SheetInjector) generatedComponent()).injectSheet((FetchManager) this);
        }
    }
}
