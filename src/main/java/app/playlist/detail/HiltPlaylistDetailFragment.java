/*
 * Connects the playlist detail fragment to Hilt. On attach it wraps the base context in a
 * component-aware ContextWrapper and injects the fragment once, through the component returned by
 * generatedComponent, which is built lazily under a lock. getContext and the layout inflater both
 * hand out that wrapper, and the default view-model factory is routed through Hilt's fragment
 * factory.
 */
package app.playlist.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltPlaylistDetailFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * Volatile, so the double-checked lock in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When it is true, getContext keeps
     * returning the wrapper even with no base context.
     */
    public boolean injected;
    /**
     * Set on the first onAttach, so inject runs once even if both onAttach overloads are called.
     */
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
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each building one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context to wrap and the fix not disabled, this returns null rather than a
        // stale wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return (Context)this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PlayListDetailInjector)this.generatedComponent()).inject((PlayListDetailFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper context gives views inflated by this fragment the component-aware
        // context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Throws if the fragment is reattached to a different activity, because the wrapper
        // already built points at the first one.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((PlayListDetailInjector)this.generatedComponent()).inject((PlayListDetailFragment)this);
        }
    }
}
