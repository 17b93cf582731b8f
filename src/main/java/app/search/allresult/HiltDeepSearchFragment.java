/*
 * Hilt base for DeepSearchAllResultFragment. On attach it builds a wrapped context and injects the
 * fragment once through a component it creates lazily. It then supplies that wrapped context, a
 * wrapped layout inflater and Hilt's view-model factory. Subclasses must be
 * DeepSearchAllResultFragment, because injection casts this to that type.
 */
package app.search.allresult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDeepSearchFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Holds the result of isFragmentGetContextFixDisabled, not whether injection has happened.
     * getContext reads it to decide whether to return null.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * volatile, so the double-checked creation in generatedComponent makes a fully built manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager2;
    public final Object lock = new Object();
    /**
     * Guards inject so that repeated onAttach calls inject the fragment only once.
     */
    public boolean injectedFlag = false;

    /**
     * Creates the wrapper and reads the flag only on the first call. Later calls keep both as they
     * are.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager2 == null) {
            synchronized (lock) {
                if (componentManager2 == null) {
                    componentManager2 = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager2.generatedComponent();
    }

    public HiltDeepSearchFragment() {
    }

    public HiltDeepSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different activity, because a wrapper built for one
        // activity must not be reused with another.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((DeepSearchInjector) generatedComponent()).inject((DeepSearchAllResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            ((DeepSearchInjector) generatedComponent()).inject((DeepSearchAllResultFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views it inflates see the Hilt context
        // rather than the plain one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null. Otherwise it returns the
        // cached wrapper, creating it first if needed.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
