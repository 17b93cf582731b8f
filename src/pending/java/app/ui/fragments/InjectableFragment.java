/*
 * Injects a SparseBottomSheetDialogFragment subclass once on attach. A component manager is
 * created lazily under componentLock. Whichever onAttach overload runs first builds a dj.h_2
 * wrapper from the base context. It then casts the component to ComponentInjector to inject this
 * fragment as a FragmentInjector. getContext and onGetLayoutInflater hand out that wrapper type
 * rather than the raw context.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.SparseBottomSheetDialogFragment;

public abstract class InjectableFragment extends SparseBottomSheetDialogFragment implements gj.c_2 {
    /**
     * Volatile, so the double-checked creation in e() publishes a fully built manager to callers
     * that skip the lock.
     */
    public volatile dj.e_2 componentManager;
    public dj.h_2 contextWrapper;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dj.e_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // needsContextFix is set only in ensureContextWrapper, so when it is true a wrapper
        // already exists and is returned even once the base context is null.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // androidx Fragment's onAttach(Context) calls onAttach(Activity) for an activity host, so
        // this flag stops a second injection.
        if (this.injectionDone) {
            return;
        }
        // The cast below requires this instance to be a FragmentInjector; any other subclass
        // throws ClassCastException.
        this.injectionDone = true;
        ((ComponentInjector) e()).inject((FragmentInjector) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new dj.h_2(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new dj.h_2(super.getContext(), this);
            this.needsContextFix = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 hiltContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when dj.e_2.b returns this same
        // activity for it.
        gj.d_2.a(hiltContextWrapper == null || dj.e_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((ComponentInjector) e()).inject((FragmentInjector) this);
    }
}
