/*
 * Adds Hilt injection to UserArtistsFragment. On attach it wraps the host context in a
 * component-aware context, builds the fragment component lazily and injects the fragment through
 * ArtistsFragmentInjector. getContext, onGetLayoutInflater and the default view model factory all
 * go through that component, so views and view models see Hilt bindings. Because both onAttach
 * overloads cast to UserArtistsFragment, attaching any other subclass fails with a
 * ClassCastException.
 */
package ui.library.artists;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A base class for Fragments that use Hilt dependency injection.
 */
public abstract class BaseHiltFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;
    // True when Hilt's fragment getContext() fix is disabled
    public boolean contextInjected = false;
    /**
     * Lock used only for the one-time creation of generatedComponentManager.
     */
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    /**
     * Returns the Hilt component of this Fragment, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null. After detach, the attach-time wrapper is
        // still returned only when the getContext fix is disabled; otherwise null matches plain
        // Fragment behaviour.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models receive their dependencies; other
        // view models fall back to the wrapped default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created once; later attaches reuse this wrapper, and onAttach(Activity) checks that
            // it still belongs to the same activity.
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Inject the Fragment only once
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((ArtistsFragmentInjector) generatedComponent())
                    .inject(((UserArtistsFragment) this));
        }
    }

    // Wraps the inflater's context so that inflated views use the Hilt fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so this check fails fast instead.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Same one-time injection as in onAttach(Context); the shared flag stops the two overloads
        // from injecting twice during one attach.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((ArtistsFragmentInjector) generatedComponent())
                    .inject(((UserArtistsFragment) this));
        }
    }
}
