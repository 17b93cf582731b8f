package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base that wires dependency injection into a dialog; injection runs once per instance, in
 * whichever onAttach arrives first.
 */
public abstract class HiltBaseFragment extends BaseDialogFragment implements gj.c_2 {
    public dj.h_2 componentContext;
    public volatile dj.e_2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked creation: the volatile field lets the unlocked read skip the lock once the
     * manager exists.
     */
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

        return this.componentManager.e();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.ensureInjectedContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can also be supplied by the injection
        // component.
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureInjectedContext();
        // The flag keeps both onAttach overloads from injecting twice when the platform calls
        // both.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.e()).inject((SettingsFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapping context so views inflated here see the same
        // component context.
        return layoutInflater.cloneInContext(new dj.h_2(layoutInflater, this));
    }

    /**
     * Builds the wrapper only once; later calls keep the first context even if the base context
     * changes.
     */
    public final void ensureInjectedContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dj.h_2(context, this);
            this.contextInjected = aj.a_2.a(super.getContext());
        }

    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dj.h_2 context = this.componentContext;
        // A retained fragment re-attached to a different activity would keep a wrapper over the
        // old one, so this check rejects it.
        gj.d_2.a(context == null || dj.e_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureInjectedContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.e()).inject((SettingsFragment) this);
        }

    }
}
