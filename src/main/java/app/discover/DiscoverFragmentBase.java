/*
 * Supplies dependency injection and a wrapped context for the Discover fragment through Hilt's
 * managers. The first onAttach builds a context wrapper around the host context, then injects the
 * fragment exactly once through a lazily created component. getContext and the layout inflater
 * both hand out wrapped contexts, so views inflated here can resolve the fragment's component. The
 * default ViewModel factory is wrapped so injected view models can be created from this fragment.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DiscoverFragmentBase extends Fragment implements
        GeneratedComponentManager {

    /**
     * Built once in initComponentManager; stays null until the first attach or getContext call
     * that has a base context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Taken from the context-fix flag; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean usesHiltContext = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public DiscoverFragmentBase() {
    }


    public DiscoverFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, report no context, as an unattached fragment
        // does.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // Fails if an existing wrapper belongs to a different activity, meaning the same instance
        // was attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initComponentManager();
        // The flag keeps injectFragment from running twice, since both onAttach overloads can be
        // reached for one attach.
        if (!injected) {
            injected = true;
            ((DiscoverFragmentInjector) generatedComponent()).injectFragment((DiscoverFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((DiscoverFragmentInjector) generatedComponent()).injectFragment((DiscoverFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context so views it inflates can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Second check under the lock stops two threads from each creating a manager.
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context base = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            // Read once when the wrapper is created; later getContext calls depend on this value.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }
}
