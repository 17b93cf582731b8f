/*
 * Follows the same pattern as HiltBaseFragment: a component manager created on first use under a
 * lock, a componentContext built once and returned by getContext, an inflater cloned onto a new
 * componentContext instance, and a one-time inject on attach. The inject call casts the component
 * to PreferenceDialogComponent and this to PreferenceDialogFragment, so the instance must be that
 * subclass.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseDialogFragment extends BaseDialogFragment implements gj.c_2 {
    public dj.h_2 componentContext;
    /**
     * volatile for the unlocked null check in e().
     */
    public volatile dj.e_2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Component manager is created once, guarded by the lock.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dj.e_2(this);
                }
            }
        }

        // e() returns the manager's own e() result, which onAttach then casts to
        // PreferenceDialogComponent.
        return this.componentManager.e();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextInjected is false; otherwise
        // it returns the componentContext built in ensureInjectedContext.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureInjectedContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureInjectedContext();
        // injected is set before the call, so the other onAttach overload does not inject a second
        // time.
        if (!this.injected) {
            this.injected = true;
            ((PreferenceDialogComponent) this.e()).inject((PreferenceDialogFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new dj.h_2(layoutInflater, this));
    }

    public final void ensureInjectedContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dj.h_2(context, this);
            // contextInjected is derived from the host context, and it decides whether getContext
            // later returns null or the stored componentContext once the host context is gone.
            this.contextInjected = aj.a_2.a(super.getContext());
        }

    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dj.h_2 context = this.componentContext;
        // On first attach componentContext is still null, so the check passes. On a later attach
        // it compares dj.e_2.b of that context with the activity being attached and fails with the
        // message on a mismatch.
        gj.d_2.a(context == null || dj.e_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjectedContext();
        if (!this.injected) {
            this.injected = true;
            ((PreferenceDialogComponent) this.e()).inject((PreferenceDialogFragment) this);
        }

    }
}
