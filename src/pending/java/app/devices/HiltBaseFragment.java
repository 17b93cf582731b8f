package app.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Only SettingDeviceFragment may extend this, because both onAttach overloads cast this to it.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;

    public HiltBaseFragment() {
    }

    public HiltBaseFragment(int i) {
        super(i);
    }

    /**
     * Runs only while contextWrapper is null, so the wrapper made around the first host context is
     * kept for the fragment's life.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built instance,
     * and the lock makes sure only one is created.
     */
    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // Attaching to an activity other than the wrapped one fails the check below, because the
        // wrapper is never rebuilt.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // This flag is shared with onAttach(Context), so injection happens only once even when
        // both overloads run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((SettingDeviceFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed out by this fragment carry a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public boolean contextInitialized = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) may call onAttach(Activity), which already injects. In that
        // case the flag makes the block below a no-op.
        super.onAttach(context);
        initComponentManager();
        // Members are injected only once per instance
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((SettingDeviceFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null, as Fragment does. After that, callers get the
        // wrapper rather than the raw host context.
        if (super.getContext() == null && !contextInitialized) return null;
        initComponentManager();
        return contextWrapper;
    }
}
