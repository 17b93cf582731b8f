/*
 * Hooks RedeemCodeDialog into Hilt. The fragment's context is wrapped in a ContextWrapper bound to
 * this fragment, and a FragmentComponentManager is built on demand. On the first attach the
 * component is cast to RedeemDialogEntryPoint and the dialog is injected. Both getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach this
 * fragment's component. Injection casts this to RedeemCodeDialog, and that class is final, so
 * RedeemCodeDialog is the only class this base can serve.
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

public abstract class GeneratedRedeemDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. While it is true, getContext
     * keeps returning the wrapper even after the host context has gone away.
     */
    public boolean contextAvailable = false;
    /**
     * Built once by ensureComponentManager and reused after that. onAttach(Activity) checks that
     * its activity matches any later host.
     */
    public ContextWrapper componentManager;
    /**
     * Marked volatile so the double-checked lock in componentManager() hands a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so the inject call runs at most once per instance even
     * when both are invoked.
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
            // A second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
        // Before any attach, or after detach while contextAvailable is false, there is no host
        // context and null is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands super's factory to DefaultViewModelFactories.getFragmentFactory, which returns the
        // factory this fragment's ViewModels are built with.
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
        ((RedeemDialogEntryPoint) generatedComponent()).inject((RedeemCodeDialog) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a fragment-bound wrapper, so views inflated for this dialog
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper is left over from an earlier attach, it must point at the same activity. A
        // different activity makes this check fail before anything is injected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RedeemDialogEntryPoint) generatedComponent()).inject((RedeemCodeDialog) this);
    }
}
