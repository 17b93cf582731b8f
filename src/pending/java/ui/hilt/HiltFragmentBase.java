/*
 * Bottom-sheet counterpart of the Hilt fragment base. It lazily creates a component manager under
 * a lock and wraps the host context and layout inflater with this fragment. On first attach it
 * passes itself, cast to PlaylistActionDelegate, to the component cast to FragmentInjector. Both
 * onAttach overloads share the injected flag, so inject runs at most once per instance. getContext
 * returns null when there is no base context and contextReady is false.
 */
package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.BaseBottomSheetDialogFragment;

public abstract class HiltFragmentBase extends BaseBottomSheetDialogFragment implements gj.c_2 {
    public dj.h_2 componentContext;
    /**
     * Volatile, so the unlocked null check in e() sees a fully built manager.
     */
    public volatile dj.e_2 componentManager;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // gj.c_2
    public final Object e() {
        // Double-checked locking on componentLock: only one manager is ever created, even when two
        // threads race here.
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
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before inject, so a throw from inject is not retried on a later attach.
        this.injected = true;
        ((FragmentInjector) e()).inject((PlaylistActionDelegate) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new dj.h_2(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once, and later attaches reuse it; the Activity overload checks
        // that it still matches.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dj.h_2(context, this);
            this.contextReady = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameActivity stays true on the first attach, when no wrapper exists yet.
        boolean sameActivity = true;
        dj.h_2 contextWrapper = this.componentContext;
        if (contextWrapper != null && dj.e_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        gj.d_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) e()).inject((PlaylistActionDelegate) this);
    }

}
