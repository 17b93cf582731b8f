/*
 * Hilt base class for the profile fragment. It creates the dependency component lazily, wraps the
 * attach context so that it leads to that component, and injects the fragment once after attach.
 * Here generatedComponent owns the lazy creation, and componentManager calls it only for that
 * effect. getContext, the view model factory and the layout inflater return the wrapped context or
 * Hilt's factory, and the casts to ProfileFragment require that subclass.
 */
package app.profile.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.profile.ProfileFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper made on first attach and handed out by getContext afterwards.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper after the base context is gone.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Keeps inject to one call per instance when both onAttach overloads run.
     */
    public boolean injected;

    public ProfileBaseFragment() {
        super();
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public ProfileBaseFragment(int layoutResource) {
        super(layoutResource);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock make sure only one
        // FragmentComponentManager is built even under concurrent calls.
        if (this.generatedComponentManager == null) {
            final Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // generatedComponent() builds the manager on first use.
        this.generatedComponent();
        return this.generatedComponentManager;
    }

    @Override
    public final Context getContext() {
        // A null base with the flag false gives null, as before the first attach. The flag can
        // only become true inside initializeComponentContext, after the wrapper is built, so
        // falling through always returns a non-null wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Later calls leave the first wrapper and flag unchanged, so the wrapper stays tied to the
     * first attach context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            final Context context;
            context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SupportInjector)this.generatedComponent()).inject((ProfileFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper componentContext = this.componentContext;
        // Blocks a reattach to a different activity: an existing wrapper must still resolve to the
        // activity passed in now, or checkState fails with the message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SupportInjector)this.generatedComponent()).inject((ProfileFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapped context, so views inflated for this fragment can
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
