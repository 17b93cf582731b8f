/*
 * Hooks TextInputDialog into Hilt. A ContextWrapper bound to this fragment is created when the
 * fragment attaches, and a FragmentComponentManager is built lazily under a lock. The first attach
 * casts the component to TextInputDialogEntryPoint and injects the dialog, which fills the fields
 * TextInputDialog reads in onCreateView. getContext and the layout inflater return wrapped
 * contexts rather than the raw host context.
 */
package app.fonts.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class GeneratedTextInputDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Holds what FragmentGetContextFix reports for the host context. When true, getContext still
     * returns the wrapper after the host context becomes null.
     */
    public boolean contextAvailable = false;
    /**
     * Created lazily once and then reused. onAttach(Activity) uses it to detect a change of host
     * activity.
     */
    public ContextWrapper componentManager;
    /**
     * volatile, so the double-checked lock in componentManager() cannot hand out a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * One flag for both onAttach overloads, so inject runs only on the first of them.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentHolder == null) {
            // The inner null check means that threads racing past the outer check still produce
            // only one manager.
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while there is no host context, unless FragmentGetContextFix reported true.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory through DefaultViewModelFactories so this fragment's ViewModels
        // come from the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TextInputDialogEntryPoint) generatedComponent()).inject((TextInputDialog) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a fragment-bound context and can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to the activity now attaching. A mismatch fails here,
        // before ensureComponentManager and inject.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TextInputDialogEntryPoint) generatedComponent()).inject((TextInputDialog) this);
    }
}
