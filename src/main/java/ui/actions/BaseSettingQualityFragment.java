/*
 * Gives a fragment a Hilt component and injects its fields when it attaches. Both onAttach
 * overloads first build a context wrapper, then on the first call fetch the lazily built component
 * and have it inject the fragment cast to SettingQualityFragment, so any other subclass fails with
 * a ClassCastException. getContext and the cloned layout inflater hand out that wrapper, and the
 * injected flag is shared, so attaching through both overloads still injects only once.
 */
package ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSettingQualityFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Copied from the Hilt flag when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextAttached = false;
    /**
     * Set once by initComponentManager and kept for the fragment's life, so any later attach must
     * belong to the same activity.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Built on first use by generatedComponent under componentManagerLock; volatile so the
     * unlocked first null check sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseSettingQualityFragment() {
    }

    public BaseSettingQualityFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injection; a second attach reuses the first wrapper rather
        // than making a new one.
        initComponentManager();
        // Inject only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((SettingQualityFragmentInjector) generatedComponent()).injectSettingQualityFragment((SettingQualityFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are looked up through Hilt first, with the fragment's own default factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens when the same fragment instance is reattached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((SettingQualityFragmentInjector) generatedComponent()).injectSettingQualityFragment((SettingQualityFragment) this);
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag off, this returns null as a detached plain fragment
        // would; otherwise it returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
