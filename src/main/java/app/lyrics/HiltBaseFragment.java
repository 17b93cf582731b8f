/*
 * Base bottom sheet that connects a fragment to Hilt injection. On attach it wraps the host
 * context in a component-manager context wrapper, then injects the fragment through the generated
 * component, guarded so injection happens once. The FragmentComponentManager behind that component
 * is created lazily on first use. getContext and onGetLayoutInflater hand out the wrapper, so
 * lookups and inflated views see the fragment's component. The default view-model factory is
 * routed through Hilt's fragment factory.
 */
package app.lyrics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.SparseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends SparseBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Set from FragmentGetContextFix in ensureComponentManager; when it is false and the fragment
     * has no base context, getContext returns null instead of the wrapper.
     */
    public boolean injected = false;
    public final Object injectionLock = new Object();

    public ContextWrapper componentManager;
    /**
     * Created on first use with double-checked locking on injectionLock; volatile so that other
     * threads see the fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Stops the second onAttach overload, or a later reattach, from injecting again.
     */
    public boolean injectedOnce = false;


    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (injectionLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach, so with the flag false this reports no context,
        // as a plain fragment would.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedOnce) {
            injectedOnce = true;
            ((FragmentInjector) generatedComponent()).injectFragment((SongInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper context lets views inflated for this fragment
        // resolve its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injectedOnce) {
            injectedOnce = true;
            ((FragmentInjector) generatedComponent()).injectFragment((SongInfoFragment) this);
        }
    }

    /**
     * Builds the wrapper only when none exists, so later calls keep the first wrapper; this is why
     * onAttach(Activity) rejects a different activity.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
