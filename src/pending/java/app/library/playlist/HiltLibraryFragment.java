package app.library.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same lazy component and single-injection pattern as the sheet base, here for the playlists
 * screen.
 */
public abstract class HiltLibraryFragment extends Fragment implements gj.c_2 {
    public dj.h_2 componentContext;
    public volatile dj.e_2 componentManager;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // gj.c_2
    public final Object e() {
        // Double-checked locking on a volatile field, so the manager is built once.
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
        // Returns null until attached, unless the wrapper was already marked ready.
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

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dj.h_2(context, this);
            this.contextReady = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guards against injecting twice when both onAttach overloads run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PlaylistsCallback) e()).onAction((UserPlaylistsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new dj.h_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        dj.h_2 contextWrapper = this.componentContext;
        // Fails when the fragment is reattached to a different activity than the one first
        // wrapped.
        if (contextWrapper != null && dj.e_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        gj.d_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PlaylistsCallback) e()).onAction((UserPlaylistsFragment) this);
    }
}
