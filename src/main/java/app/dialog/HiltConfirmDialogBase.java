package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for LyricsFragment that supplies its dependency container, wrapped context and view-model
 * factory. onAttach casts this to LyricsFragment, so that must be the only subclass.
 */
public abstract class HiltConfirmDialogBase extends BaseDialogFragment implements GeneratedComponentManagerHolder {

    // Context wrapper returned by getContext(), created once on first use.
    public ContextWrapper componentContext;
    // When set, getContext() keeps returning the wrapper even if super.getContext() is null.
    public boolean contextInjected = false;

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is taken only on first use; the second null check stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context there is nothing to wrap, unless contextInjected says otherwise.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // The wrapper is built lazily here too, so getContext() works even before onAttach has
        // created it.
        ensureInjectedContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so that views inflated by this fragment see the
        // wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once: after the first call componentContext is never reset, so later calls keep
     * the first wrapper.
     */
    public final void ensureInjectedContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // This gets called when the Fragment attaches to the Activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must belong to this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is created before injection so that generatedComponent() and the injected members find it in
        // place.
        ensureInjectedContext();

        // Both onAttach overloads can run for one attach; the flag makes injection happen only
        // once.
        if (!injected) {
            injected = true;
            ((ConfirmDialogInjector) generatedComponent()).inject((LyricsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, without the check that the context matches.
        super.onAttach(context);
        ensureInjectedContext();
        if (!injected) {
            injected = true;
            ((ConfirmDialogInjector) generatedComponent()).inject((LyricsFragment) this);
        }
    }

}
