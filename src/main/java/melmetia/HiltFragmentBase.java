/*
 * Supplies Hilt wiring for a fragment: it wraps the host context in a FragmentContextWrapper,
 * creates the component manager on first use, and injects the fragment on attach. Either onAttach
 * overload builds the wrapper before injecting, and the injected flag keeps a second attach
 * callback from injecting again. getContext, the view-model factory and the layout inflater all go
 * through the wrapper or the generated component, so views and view models see injected
 * dependencies. The component is cast to ImportFilesInjector and the fragment to
 * ImportFilesFragment, so only that fragment type can use this base.
 */
package melmetia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase
        extends Fragment
        implements GeneratedComponentManagerHolder {

    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the Hilt get-context-fix flag; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean componentReady;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            this.componentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ImportFilesInjector) this.generatedComponent())
                    .inject((ImportFilesFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Valid when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; a retained fragment reattached to a new activity fails this check.
        boolean valid = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ImportFilesInjector) this.generatedComponent())
                    .inject((ImportFilesFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, this returns null rather than
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated by this fragment see the Hilt context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
