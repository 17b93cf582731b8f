/*
 * Attaches a fragment to a Hilt component and field-injects it as a LibraryFragment the first time
 * it attaches. Both onAttach overloads create the context wrapper before asking the lazily built
 * component manager for the component; the wrapper then backs getContext and the cloned layout
 * inflater. injected and componentManager are shared by both overloads, so attaching through each
 * still injects once, and the cast fails with ClassCastException for a subclass that is not a
 * LibraryFragment.
 */
package ui.library;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.library.LibraryFragment;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class BaseLibraryFragment extends Fragment implements GeneratedComponentManager {
    public boolean contextAttached = false;
    public ContextWrapper componentManager;
    /**
     * Created at most once under componentManagerLock; volatile lets the lock-free null check see
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so a second attach, through either overload, does not inject
     * again.
     */
    public boolean injected = false;

    public BaseLibraryFragment() {
    }

    public BaseLibraryFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, and only on the first attach.
        initComponentManager();
        // Inject only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((LibraryFragmentInjector) generatedComponent()).injectLibraryFragment((LibraryFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock, so two threads that both pass the outer check still
                // create only one manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is consulted first, with the stock factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A retained fragment reattached to another activity trips this: the stored wrapper's
        // activity differs, and an IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((LibraryFragmentInjector) generatedComponent()).injectLibraryFragment((LibraryFragment) this);
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context when the wrapper is made and never again for
            // this instance.
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the old wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
