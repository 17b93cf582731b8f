/*
 * Fragment base that wires Hilt into the fragment. It lazily builds a FragmentComponentManager and
 * wraps the host context so that components and inflated views use that wrapper. It also supplies
 * Hilt's default ViewModel factory and injects the instance as a MusicVideoFragment on its first
 * attach. The injected flag limits injection to a single run per instance.
 */
package app.musicvideo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper, on first attach or on getContext, and kept for the rest of
     * the fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; getContext reads it.
     */
    public boolean disableGetContext;
    public boolean injected;

    public HiltFragmentBase(int i) {
        super(i);
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragmentBase() {
        this.disableGetContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips locking once the manager exists, and the
        // second check under componentLock stops two threads from creating separate managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // If a wrapper already exists, the new activity must be the one it was built for, so
        // re-attaching to a different activity fails this check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // A repeated onAttach skips injection. The cast means only MusicVideoFragment instances
        // can attach without ClassCastException.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MusicVideoFragmentInjector) generatedComponent()).inject((MusicVideoFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MusicVideoFragmentInjector) generatedComponent()).inject((MusicVideoFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment are
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper context, so views inflated through it see this
        // fragment's component context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper. super.getContext() is used because this class's
        // getContext calls back into this method.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, unless FragmentGetContextFix.isFragmentGetContextFixDisabled set disableGetContext.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }
}
