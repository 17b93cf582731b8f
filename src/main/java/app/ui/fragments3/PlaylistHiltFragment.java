/*
 * Hilt base for the playlist download sheet. It builds the fragment's component lazily and wraps
 * the host context, so views and view models are created through Hilt. It performs member
 * injection once, on the first onAttach. The component manager and context wrapper are created on
 * demand and then reused. Injection casts the component to PlaylistFragmentInjector and this to
 * PlaylistDownloadStateFragment, so any other subclass fails the cast.
 */
package app.ui.fragments3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import sheet.SparseBottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PlaylistHiltFragment extends SparseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the context fix flag when the wrapper is first built; getContext reads it once the
     * host context is gone.
     */
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when the fragment attaches again or when both onAttach overloads
     * run.
     */
    public boolean injected = false;

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Without a host context the wrapper is only handed out when the context fix flag is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the component context lets views inflated by this fragment
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Created once by initComponentContext and kept for the rest of the fragment's life.
     */
    public ContextWrapper componentContext;

    /**
     * Does nothing after the first call, so the wrapper and contextCreated reflect the context
     * present at the first attach.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity, because the wrapper is tied to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // injected is set before inject runs, so a repeated onAttach skips injection.
        if (!injected) {
            injected = true;
            ((PlaylistFragmentInjector) generatedComponent()).inject((PlaylistDownloadStateFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((PlaylistFragmentInjector) generatedComponent()).inject((PlaylistDownloadStateFragment) this);
        }
    }
}
