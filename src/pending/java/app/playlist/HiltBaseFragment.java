package app.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the playlists fragment that wraps its context and runs field injection once, on first
 * attach.
 */
public abstract class HiltBaseFragment extends Fragment implements gj.c_2 {
    public volatile dj.e_2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;


    @Override
    public final Object e() {
        // Double-checked creation: the volatile field plus the lock give one component manager
        // even when several threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dj.e_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    public dj.h_2 injectionContextWrapper;

    @Override
    public final Context getContext() {
        // Before attach there is no context to wrap, so this returns null instead of building a
        // wrapper around null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return injectionContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (injectionContextWrapper == null) {
            // The wrapper is built only once, and contextInjected records what aj.a_2.a reports
            // for the base context at that time.
            injectionContextWrapper = new dj.h_2(super.getContext(), this);
            contextInjected = aj.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag keeps injection to a single run even if both onAttach overloads are called.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) e()).injectMyPlaylistsFragment((MyPlaylistsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper so views inflated here see the wrapped
        // context.
        return inflater.cloneInContext(new dj.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached to a second activity would keep the old wrapper, so a
        // different activity fails this check.
        gj.d_2.a(
                injectionContextWrapper == null || dj.e_2.b(injectionContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) e()).injectMyPlaylistsFragment((MyPlaylistsFragment) this);
        }
    }
}
