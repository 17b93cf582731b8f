/*
 * Hooks FontPreviewFragment into Hilt. The fragment's context is wrapped in a
 * FragmentContextWrapper, and one FragmentComponentManager is created lazily. On the first attach,
 * onPreviewReady is called on the component cast to FontPreviewListener, with this fragment as the
 * argument. getContext and the layout inflater both return wrapped contexts, so anything resolved
 * through them sees this fragment's component. The cast of this to FontPreviewFragment only
 * succeeds when the concrete instance is a FontPreviewFragment.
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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class GeneratedShareDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Read from FragmentGetContextFix at the moment the wrapper is made. When true, getContext
     * returns the wrapper even if the host context is already null.
     */
    public boolean contextAvailable = false;
    /**
     * Kept as FragmentContextWrapper, so the value from createContextWrapper is cast to that type
     * on creation.
     */
    public FragmentContextWrapper componentManager;
    /**
     * volatile together with the lock below, so that only one manager is ever created and it is
     * seen fully built by every thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    /**
     * Ensures onPreviewReady runs once, however many times either onAttach overload fires.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentHolder == null) {
            // The check is repeated inside the lock because another thread may have created the
            // manager while this one waited.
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
        // With no host context and the flag false, this returns null, as a detached fragment
        // should.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // getFragmentFactory receives super's factory and yields the factory used for this
        // fragment's ViewModels.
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
        ((FontPreviewListener) generatedComponent()).onPreviewReady((FontPreviewFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation runs against a fragment-bound wrapper, so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A wrapper from an earlier attach must resolve to the same activity as this call.
        // Otherwise the check fails and onPreviewReady is not reached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FontPreviewListener) generatedComponent()).onPreviewReady((FontPreviewFragment) this);
    }
}
