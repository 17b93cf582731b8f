/*
 * Wires a Hilt dependency component into the Today fragment. The fragment's context and layout
 * inflater are wrapped so Hilt can resolve the fragment, a component manager is created lazily on
 * first request, and injection into TodayFragment runs on the first attach. getContext, both
 * onAttach overloads and generatedComponent share the lazily built contextWrapper and
 * componentManager. Injected members are usable only after onAttach has run. ViewModels from the
 * default factory go through Hilt's fragment factory, which wraps the superclass factory.
 */
package today;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.valnodex.ui.views.base_fragments.today.TodayFragment;

/**
 * Subclasses must be TodayFragment, since both onAttach overloads cast this to it before
 * injecting.
 */
public abstract class BaseTodayFragment extends Fragment implements GeneratedComponentManager<Object> {

    public BaseTodayFragment() {
        super();
    }

    public BaseTodayFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built from the base context the first time initComponentContext runs while it is null; later
     * calls keep the first wrapper.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from the same base context at the same moment as contextWrapper; it decides what
     * getContext does once the fragment is detached.
     */
    public boolean disableGetContextFix;

    /**
     * volatile so the unsynchronized null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set to true before injecting, so a second onAttach call through either overload skips
     * injection.
     */
    public boolean componentInjected;

    public final void initComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is not attached, this returns null unless the fix is disabled; in that
        // case it falls through and returns the wrapper, building one if none exists yet.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lpi = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment get a context that resolves to
        // this fragment's component.
        return lpi.cloneInContext(FragmentComponentManager.createContextWrapper(lpi, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects reattaching to a different activity than the wrapper was built for. The first
        // attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // dependencies are injected only once per instance
        if (!componentInjected) {
            componentInjected = true;
            ((TodayFragmentInjector) generatedComponent()).injectFragment((TodayFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            ((TodayFragmentInjector) generatedComponent()).injectFragment((TodayFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
