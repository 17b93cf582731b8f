/*
 * Hilt-style base for the collection fragment: it lazily builds one component manager, wraps the
 * host context and layout inflater so they resolve through that component, and injects the
 * fragment once on attach. Injection casts this to MyCollectionFragment, so attaching succeeds
 * only for that subclass.
 */
package collection.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class CollectionBaseFragment extends Fragment implements GeneratedComponentManager {

    /**
     * volatile plus the lock gives double-checked lazy creation, so concurrent callers share a
     * single manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the first injection so later onAttach calls, from either overload, skip it.
     */
    public boolean injected = false;

    public CollectionBaseFragment() {
        super();
    }

    public CollectionBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is first
     * created.
     */
    public boolean hasHiltContext;

    public final void ensureComponentContext() {
        // Created once; later attaches reuse the wrapper built from the first context.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and with that flag false, null is returned; with it true the
        // cached wrapper is still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        Context hiltContext = FragmentComponentManager.createContextWrapper(inflater, this);
        // Cloning into the wrapper makes views inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(hiltContext);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((CollectionInjector) generatedComponent()).injectFragment((MyCollectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists and belongs to another activity, that is, the fragment
        // was re-attached elsewhere.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((CollectionInjector) generatedComponent()).injectFragment((MyCollectionFragment) this);
        }
    }
}
