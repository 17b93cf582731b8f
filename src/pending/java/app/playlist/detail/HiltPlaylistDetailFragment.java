package app.playlist.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

/**
 * Base fragment that builds its dependency component lazily and injects the playlist detail
 * fragment once.
 */
public abstract class HiltPlaylistDetailFragment extends Fragment implements gj.c_2 {
    public dj.h_2 componentManager;
    public volatile dj.e_2 component;
    public final Object componentLock;
    public boolean injected;
    public boolean injectedFlag;

    public HiltPlaylistDetailFragment() {
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    public HiltPlaylistDetailFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Object e() {
        // Double-checked locking: component is volatile, so only one instance is ever built across
        // threads.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new dj.e_2(this);
                }
            }
        }
        return this.component.e();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach so the platform context rules still hold; afterwards the
        // wrapping context is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return (Context)this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dj.h_2(super.getContext(), this);
            this.injected = aj.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // injectedFlag makes injection run once even though both onAttach overloads can be called.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PlaybackManager)this.e()).injectPlayListDetailFragment((PlayListDetailFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapping context so they can reach the same component.
        return inflater.cloneInContext(new dj.h_2(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dj.h_2 componentManager = this.componentManager;
        // Fails when the fragment is attached again to a different activity, since the component
        // would keep the old one.
        gj.d_2.a(componentManager == null || dj.e_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PlaybackManager)this.e()).injectPlayListDetailFragment((PlayListDetailFragment)this);
        }
    }
}
