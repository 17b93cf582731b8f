/*
 * Base fragment that connects the artist-detail fragment to Hilt. On attach it wraps the host
 * context in a component-aware ContextWrapper and injects the fragment exactly once through
 * ArtistDetailInjector. getContext and onGetLayoutInflater then hand out that wrapped context, and
 * view models get a Hilt-aware factory. The component manager is created lazily and shared under a
 * lock, so it can be reached from any thread.
 */
package app.artist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class ArtistDetailHiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Holds what FragmentGetContextFix reports for the host context; getContext uses it to decide
     * whether to return null once the fragment is detached.
     */
    public boolean injected = false;
    /**
     * This lock object guards only the lazy creation of fragmentComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice, because either onAttach overload may run and both of them
     * inject.
     */
    public boolean injectionDone = false;
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager fragmentComponentManager;

    public ArtistDetailHiltBaseFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so a thread that skips the lock still
        // sees a fully built manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is false, this returns null rather than
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built once and then reused on every later call, until
            // componentManager is cleared.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ArtistDetailInjector) generatedComponent()).inject((ArtistDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the wrapped context, so that views it inflates can reach the
        // fragment's Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public ArtistDetailHiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A missing wrapper counts as the same activity, so the first attach always passes. A
        // later attach to a different activity fails the state check below.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ArtistDetailInjector) generatedComponent()).inject((ArtistDetailFragment) this);
        }
    }
}
