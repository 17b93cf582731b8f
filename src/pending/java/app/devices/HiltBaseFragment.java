package app.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

/**
 * Only SettingDeviceFragment may extend this, because both onAttach overloads cast this to it.
 */
public abstract class HiltBaseFragment extends Fragment implements gj.c_2 {
    public dj.h_2 contextWrapper;
    public volatile dj.e_2 componentManager;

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
            this.contextWrapper = new dj.h_2(super.getContext(), this);
            this.contextInitialized = aj.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The volatile field lets other threads see a fully built instance,
     * and the lock makes sure only one is created.
     */
    @Override // gj.c_2
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dj.e_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 wrapper = this.contextWrapper;
        boolean sameContext = true;
        // Attaching to an activity other than the wrapped one fails the check below, because the
        // wrapper is never rebuilt.
        if (wrapper != null && dj.e_2.b(wrapper) != activity) {
            sameContext = false;
        }
        gj.d_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // This flag is shared with onAttach(Context), so injection happens only once even when
        // both overloads run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) e()).injectFragment((SettingDeviceFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters handed out by this fragment carry a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new dj.h_2(onGetLayoutInflater, this));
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
            ((FragmentInjector) e()).injectFragment((SettingDeviceFragment) this);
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
