/*
 * Gives a dialog fragment Hilt field injection. A FragmentComponentManager is built lazily and
 * supplies the component. Whichever onAttach overload runs first wraps the base context and
 * injects through TabFragmentInjector. After that, getContext and onGetLayoutInflater hand out
 * Hilt context wrappers, and Hilt's factory wraps the default ViewModel factory. Injected members
 * are usable only after onAttach returns.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.SparseBottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableTabFragment extends SparseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published inside the lock is seen fully built by threads that skip
     * the lock on the first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while detached with the flag false. The flag is set only in
        // ensureContextWrapper, so when it is true a wrapper already exists, and it keeps being
        // returned after the base context is gone.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // androidx Fragment's onAttach(Context) calls onAttach(Activity) for an activity host, so
        // this flag keeps injection to one run whichever overload gets there first.
        if (this.injectionDone) {
            return;
        }
        // The cast below means only a LibraryTabFragment can be injected; any other subclass
        // throws ClassCastException.
        this.injectionDone = true;
        ((TabFragmentInjector) generatedComponent()).inject((LibraryTabFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((TabFragmentInjector) generatedComponent()).inject((LibraryTabFragment) this);
    }
}
