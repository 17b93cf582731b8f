/*
 * Base fragment that connects the songs fragment to Hilt dependency injection. It creates one
 * FragmentComponentManager on first use and wraps the attached context and the layout inflater so
 * lookups go through that component. It injects the fragment once, on the first onAttach.
 * ensureComponentManager must run before getContext can return the wrapper, and both onAttach
 * overloads call it before injecting. The default ViewModel factory is routed through Hilt so
 * injected view models can be built.
 */
package ui.library.songs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContextWrapper;

    /**
     * Lock used only for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Stays true after the first injection. Since the Context overload of onAttach can lead into
     * the Activity overload, only the first of the two injects.
     */
    public boolean fragmentInjected = false;
    // Set when Hilt's getContext() fix applies to the attached context.
    public boolean contextInjected = false;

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

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so this returns null unless contextInjected
        // is true. Otherwise it hands out the component wrapper, creating it on first use.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentManager();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Runs its body once: after the wrapper exists, later calls change neither it nor
        // contextInjected.
        if (componentContextWrapper == null) {
            Context componentContext = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(componentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((AppComponent) generatedComponent()).inject((LibrarySongsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a component wrapper lets views this fragment inflates reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = componentContextWrapper;
        // Rejects attaching to a different activity. A null wrapper means this is the first
        // attach, so any activity passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((AppComponent) generatedComponent()).inject((LibrarySongsFragment) this);
        }
    }
}
