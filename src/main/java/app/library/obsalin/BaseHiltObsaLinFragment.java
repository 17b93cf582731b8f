/*
 * Hilt base class for LibraryObsaLinFragment: it gives the fragment a wrapped context, a
 * Hilt-aware ViewModel factory and an inflater bound to Hilt, and injects the fragment's
 * dependencies once it is attached. generatedComponent() creates the FragmentComponentManager
 * lazily. The attach callbacks build the wrapper context through initComponentContext(), then cast
 * the generated component to LibraryObsaLinComponent and inject. After that, getContext() hands
 * out the wrapper instead of the host context, so the attach callbacks must have run before the
 * context is used.
 */
package app.library.obsalin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

/**
 * Fragment base class that wraps the attached context in a Hilt context wrapper and injects
 * the music videos fragment once it is attached.
 */
public abstract class BaseHiltObsaLinFragment extends Fragment
    implements GeneratedComponentManager {

    /**
     * Set from FragmentGetContextFix in initComponentContext(); when true, getContext() keeps
     * returning the wrapper even after the host context has become null.
     */
    public boolean componentContextInjected = false;
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once from the first non-null host context and never replaced; onAttach(Activity)
     * checks the activity behind it against the new activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Limits injection to once per instance, even though both attach callbacks try to inject.
     */
    public boolean injected = false;

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory to Hilt to wrap, so ViewModels created with
        // this fragment as owner go through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The null check makes repeat calls do nothing. The first call must come while
        // super.getContext() is non-null, and the attach callbacks ensure this by calling
        // super.onAttach first.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so injection has usually already happened there and the flag below skips a
        // second run.
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            LibraryObsaLinComponent injector = (LibraryObsaLinComponent) generatedComponent();
            // Only LibraryObsaLinFragment may extend this class; any other subclass fails this
            // cast.
            LibraryObsaLinFragment fragment = (LibraryObsaLinFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */this));
    }



    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper was made for a different activity, for
        // example when the same instance is attached again to a recreated activity.
        Preconditions.checkState(
                componentContext == null ||  FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initComponentContext();

        if (!injected) {
            injected = true;
            LibraryObsaLinComponent injector = (LibraryObsaLinComponent) generatedComponent();
            LibraryObsaLinFragment fragment = (LibraryObsaLinFragment) this;
            injector.inject(fragment);
        }
    }


}
