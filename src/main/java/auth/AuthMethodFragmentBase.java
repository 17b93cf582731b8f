/*
 * Gives the auth method fragment a lazily built FragmentComponentManager, a context wrapper
 * returned from getContext, and one-time injection through AuthMethodFragmentInjector on attach.
 * Both onAttach overloads build the wrapper before injecting and share the injected flag, so
 * whichever runs first injects and the other skips. The layout inflater is cloned onto a wrapper
 * so that inflated views see the component's context, and ViewModels come from Hilt's fragment
 * factory.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.activity_auth.AuthMethodFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AuthMethodFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. While true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean hasInjectionContext = false;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AuthMethodFragmentBase() {

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids the lock once a manager exists, and the
        // recheck inside the lock keeps creation to one instance.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null)
                    generatedComponentManager = new FragmentComponentManager(this);
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; later calls keep the first wrapper even if the base
        // context has changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasInjectionContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. In every other
        // case it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasInjectionContext)
            return null;
        else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuthMethodFragmentInjector) generatedComponent()).inject((AuthMethodFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // which happens when the same fragment instance is attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AuthMethodFragmentInjector) generatedComponent()).inject((AuthMethodFragment) this);
        }
    }

    public AuthMethodFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is used as the base of a new component wrapper, and the clone inflates
        // views against that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
