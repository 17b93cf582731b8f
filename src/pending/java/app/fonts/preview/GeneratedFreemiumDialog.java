/*
 * Base class for FreemiumDialog, built the same way as the other Generated dialog bases in this
 * package. It lazily creates a Context of type dj.h_2 bound to this fragment, and a dj.e_2 holder
 * under a lock. On the first attach it casts the object returned by e() to
 * FreemiumDialogEntryPoint and injects the dialog. getContext returns that Context, and
 * onGetLayoutInflater clones the inflater into a new dj.h_2. The cast to FreemiumDialog means
 * FreemiumDialog is the only class this base can serve.
 */
package app.fonts.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

public abstract class GeneratedFreemiumDialog extends BaseDialogFragment implements gj.c_2 {
    /**
     * Holds the boolean that aj.a_2.a returns when the Context is first created. When true,
     * getContext keeps returning componentManager even after the host context is null.
     */
    public boolean contextAvailable = false;
    public dj.h_2 componentManager;
    /**
     * volatile so the double-checked lock in e() creates one holder and publishes it fully built.
     */
    public volatile dj.e_2 componentHolder;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so the inject call happens at most once.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built only when still null, so later attaches reuse the first Context.
            this.componentManager = new dj.h_2(super.getContext(), this);
            this.contextAvailable = aj.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        if (this.componentHolder == null) {
            // The second null check inside the lock keeps racing threads from creating two
            // holders.
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dj.e_2(this);
                }
            }
        }
        return this.componentHolder.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while there is no host context, unless the stored flag is true.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FreemiumDialogEntryPoint) e()).inject((FreemiumDialog) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh dj.h_2, so inflated views get a context tied to
        // this fragment.
        return inflater.cloneInContext(new dj.h_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 contextWrapper = this.componentManager;
        // The condition is true when no Context was built yet, or when dj.e_2.b on it returns this
        // activity. The call comes before ensureComponentManager and injection.
        gj.d_2.a(contextWrapper == null || dj.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FreemiumDialogEntryPoint) e()).inject((FreemiumDialog) this);
    }
}
