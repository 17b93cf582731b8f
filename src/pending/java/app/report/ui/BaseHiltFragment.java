package app.report.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sheet.BaseBottomSheetDialogFragment;

/**
 * Fragment base class that wraps the attached context in a Hilt context wrapper and injects
 * the report issue fragment once it is attached.
 */
public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment
    implements gj.c_2 {

    /**
     * Set once the component context is built; lets getContext() keep returning the wrapper after
     * the base context is gone.
     */
    public boolean componentContextInjected = false;
    /**
     * Volatile so the double-checked creation in e() publishes a fully built manager to other
     * threads.
     */
    public volatile dj.e_2 componentManager;
    public dj.h_2 componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    public final Object e() {
        // Double-checked locking: only the first caller takes the lock, and the inner check stops
        // a second manager being created by a racing thread.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new dj.e_2(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * Returns null only before attach, when no wrapper flag is set; otherwise always the Hilt
     * wrapper, never the raw context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built with injected dependencies.
        return cj.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }


    /**
     * Injection runs at most once per instance, guarded by injected, even if both onAttach
     * overloads fire.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            // The cast fails with ClassCastException for any subclass other than
            // ReportIssueFragment.
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            injector.inject(fragment);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper so views inflated by this fragment see the
        // fragment-scoped context.
        return inflater.cloneInContext(new dj.h_2(inflater, /* fragment = */this));
    }

    /**
     * Builds the wrapper only once; later attaches reuse it, which is why reattaching to another
     * activity is rejected.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new dj.h_2(super.getContext(), /* fragment = */this);
            componentContextInjected = aj.a_2.a(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, so a retained fragment
        // cannot keep a stale context.
        gj.d_2.a(
                componentContext == null ||  dj.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            ReportIssueFragment fragment = (ReportIssueFragment) this;
            injector.inject(fragment);

        }
    }

}
