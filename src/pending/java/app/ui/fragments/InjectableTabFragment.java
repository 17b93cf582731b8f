package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.SparseBottomSheetDialogFragment;

/**
 * Same lazy component, context wrapping and one-time injection as the other base sheet, but it
 * injects through TabFragmentInjector.
 */
public abstract class InjectableTabFragment extends SparseBottomSheetDialogFragment implements gj.c_2 {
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
        // injectionDone makes repeated attach calls skip injection, so fields keep their first
        // values.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((TabFragmentInjector) e()).inject((LibraryTabFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new dj.h_2(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and its flag are computed once and then kept across attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dj.h_2(super.getContext(), this);
            this.needsContextFix = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 hiltContextWrapper = this.contextWrapper;
        // Reattaching to a different activity throws, because the wrapper still points at the
        // first one.
        gj.d_2.a(hiltContextWrapper == null || dj.e_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((TabFragmentInjector) e()).inject((LibraryTabFragment) this);
    }
}
