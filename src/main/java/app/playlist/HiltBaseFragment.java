/*
 * Connects MyPlaylistsFragment to Hilt. It builds a component manager lazily, wraps the fragment's
 * context and layout inflater so lookups go through that component, and routes view model creation
 * through Hilt's factory. It also injects the fragment on first attach. Both onAttach overloads
 * share the fragmentInjected flag, so whichever runs first performs the single injection. The cast
 * in that step means only a MyPlaylistsFragment may extend this class.
 */
package app.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lock in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;


    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so two racing threads still create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public ContextWrapper injectionContextWrapper;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return injectionContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment are created by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (injectionContextWrapper == null) {
            // The wrapper is built only once, and contextInjected records what FragmentGetContextFix.isFragmentGetContextFixDisabled reports
            // for the base context at that time.
            injectionContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when the fragment is attached again.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) generatedComponent()).injectMyPlaylistsFragment((MyPlaylistsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the fragment is re-attached to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState(
                injectionContextWrapper == null || FragmentComponentManager.findActivity(injectionContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) generatedComponent()).injectMyPlaylistsFragment((MyPlaylistsFragment) this);
        }
    }
}
