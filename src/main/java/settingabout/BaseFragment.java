/*
 * Base class for a fragment that Hilt injects with dependencies. It lazily builds one
 * FragmentComponentManager, wraps the host context in a component-aware ContextWrapper, and hands
 * that wrapper out from getContext and from cloned layout inflaters. On attach, the wrapper is
 * created first and then generatedComponent() is cast to FragmentInjector, which injects this
 * fragment once. Because of that cast, only a SettingAboutFragment can attach; any other subclass
 * would fail with a ClassCastException.
 */
package settingabout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.valnodex.ui.views.setting.about.SettingAboutFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    public android.content.ContextWrapper componentManager;
    /**
     * The field must be volatile so that the double-checked locking in componentManager() never
     * lets another thread see a partly built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Set from FragmentGetContextFix; when it is true, getContext keeps returning the wrapper even
     * after the host context has gone.
     */
    public boolean useHiltContext = false;
    public final Object componentLock = new Object();
    /**
     * Injection runs on whichever onAttach overload comes first; this flag makes every later call
     * skip it.
     */
    public boolean fragmentInjected = false;

    public BaseFragment() {
        super();
    }

    public BaseFragment( int id) {
        super(id);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily creates the component manager with double-checked locking.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the fix flag says the stale wrapper should
        // still be returned.
        if (super.getContext() == null && !useHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built once, from the host context, so it must be called after
        // super.onAttach has given that context.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper hiltContext = componentManager;
        // If the fragment is reattached to a different activity, the existing wrapper would point
        // at the old one, so the precondition fails instead.
        boolean hadCorrectActivityContext = hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity;
        Preconditions.checkState(hadCorrectActivityContext,
                                 "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) generatedComponent()).inject((SettingAboutFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FragmentInjector) generatedComponent()).inject((SettingAboutFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component wrapper, so views inflated through it resolve
        // dependencies from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
