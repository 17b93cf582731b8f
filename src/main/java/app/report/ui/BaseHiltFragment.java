/*
 * Hilt base class for ReportIssueFragment, a bottom sheet: it gives the fragment a wrapped context
 * and inflater, a Hilt-aware ViewModel factory, and a single round of injection on attach.
 * componentManager() creates the FragmentComponentManager lazily and generatedComponent() reads
 * the component from it. The attach callbacks build the wrapper context through
 * initComponentContext(), then cast the component to FragmentInjector and inject, so getContext()
 * returns the wrapper only once attach has run.
 */
package app.report.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.SparseBottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Fragment base class that wraps the attached context in a Hilt context wrapper and injects
 * the report issue fragment once it is attached.
 */
public abstract class BaseHiltFragment extends SparseBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {

    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean componentContextInjected = false;
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Made once from the first non-null host context; onAttach(Activity) checks later activities
     * against the activity behind it.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Lets injection happen only once per instance, even though both attach callbacks try to
     * inject.
     */
    public boolean injected = false;

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      // The first call from any method creates the manager through componentManager().
      return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the fragment's default factory, so ViewModels owned by this fragment are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so that overload usually injects first and the flag skips this one.
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast throws ClassCastException for any subclass other than ReportIssueFragment.
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            injector.inject(fragment);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a Hilt wrapper context, so views inflated for this sheet can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */this));
    }

    public final void initComponentContext() {
        // The null check makes repeat calls do nothing; the first call needs a non-null
        // super.getContext(), which holds after super.onAttach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the existing wrapper belongs to a different activity
        // than the one being attached.
        Preconditions.checkState(
                componentContext == null ||  FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            injector.inject(fragment);

        }
    }

}
