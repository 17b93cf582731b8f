/*
 * Hilt base for the storage settings fragment. It lazily builds one FragmentComponentManager,
 * wraps the host context in a FragmentContextWrapper, and injects the concrete
 * SettingStorageFragment on first attach. getContext and onGetLayoutInflater hand out the wrapped
 * context, so inflated views and lookups see the fragment's component. The default view-model
 * factory is routed through Hilt's fragment factory. Both onAttach overloads build the wrapper
 * before injecting, and the injected flag keeps a second attach from injecting again.
 */
package app.settings.storage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

public abstract class SettingStorageFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from the get-context-fix flag. When it is true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextWrapperInjected = false;
    /**
     * It is volatile so that the double-checked locking below publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingStorageFragmentBase() {
    }

    public SettingStorageFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test avoids taking componentLock once the manager exists. The test inside
        // the lock stops two racing threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super is null and the flag is false, so null is returned as a plain
        // fragment would. After attach, the wrapper is returned.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once, and later attaches reuse it. The fix flag is read at the same
        // moment.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so only the first attach through either overload
            // injects.
            this.injected = true;
            ((StorageFragmentInjector)this.generatedComponent()).inject((SettingStorageFragment)this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper around it, so views inflated with it
        // resolve against the fragment's component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, which is what a retained fragment instance would cause.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((StorageFragmentInjector)this.generatedComponent()).inject((SettingStorageFragment)this);
        }

    }
}
