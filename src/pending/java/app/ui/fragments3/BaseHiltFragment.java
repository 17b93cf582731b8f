/*
 * Hilt base for sheets built on BaseBottomSheetDialogFragment. Like PlaylistHiltFragment, it
 * builds its component lazily, wraps the host context for view and view-model creation, and
 * injects members once on the first attach. It uses the ComponentManager, HiltContextWrapper and
 * FragmentInjector types instead. Injection casts this to CloneActionDelegate, so any other
 * subclass fails the cast.
 */
package app.ui.fragments3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponent;
import components.Preconditions;
import flags.ContextChecks;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import sheet.BaseBottomSheetDialogFragment;
import viewmodels.HiltViewModelFactory;

public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
    /**
     * volatile, so the double-checked read in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ComponentManager componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    /**
     * Ensures inject runs once even if onAttach is called again or both overloads run.
     */
    public boolean injected = false;

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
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
        // Wraps the default factory so view models come from Hilt's fragment factory.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component context, so inflated views can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public HiltContextWrapper componentContext;

    /**
     * Builds the wrapper and reads the context flag only on the first call; later calls keep the
     * first values.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextCreated = ContextChecks.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built for.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag is set before inject, so a repeated attach does not inject twice.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((CloneActionDelegate) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((CloneActionDelegate) this);
        }
    }
}
