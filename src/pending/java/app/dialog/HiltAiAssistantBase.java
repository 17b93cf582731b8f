package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for AiAssistantFragment that supplies its dependency container, wrapped context and
 * view-model factory. onAttach casts this to AiAssistantFragment, so that must be the only
 * subclass.
 */
public abstract class HiltAiAssistantBase extends BaseDialogFragment implements gj.c_2 {

    // Context wrapper returned by getContext(), created once on first use.
    public dj.h_2 componentContext;
    // When set, getContext() keeps returning the wrapper even if super.getContext() is null.
    public boolean contextInjected = false;

    /**
     * Volatile so the double-checked creation in e() publishes a fully built manager to other
     * threads.
     */
    public volatile dj.e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object e() {
        // The lock is taken only on first use; the second null check stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dj.e_2(this);
                }
            }
        }
        return componentManager.e();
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
        return layoutInflater.cloneInContext(new dj.h_2(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once: after the first call componentContext is never reset, so later calls keep
     * the first wrapper.
     */
    public final void ensureInjectedContext() {
        if (componentContext == null) {
            componentContext = new dj.h_2(super.getContext(), this);
            contextInjected = aj.a_2.a(super.getContext());
        }
    }

    // This gets called when the Fragment attaches to the Activity.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper created earlier must belong to this same activity.
        gj.d_2.a(componentContext == null || dj.e_2.b(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is created before injection so that e() and the injected members find it in
        // place.
        ensureInjectedContext();

        // Both onAttach overloads can run for one attach; the flag makes injection happen only
        // once.
        if (!injected) {
            injected = true;
            ((AiAssistantInjector) e()).inject((AiAssistantFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, without the check that the context matches.
        super.onAttach(context);
        ensureInjectedContext();
        if (!injected) {
            injected = true;
            ((AiAssistantInjector) e()).inject((AiAssistantFragment) this);
        }
    }

}
