/*
 * Hilt setup for AccountVerificationFragment. It keeps one FragmentComponentManager, created
 * lazily under a lock, and one wrapping context built from the base context on the first attach or
 * getContext call. Both onAttach overloads create that wrapper and inject the fragment once,
 * through the component cast to VerificationInjectionTarget, so the subclass must be an
 * AccountVerificationFragment. getContext and the layout inflater hand out the wrapped context
 * instead of the raw one.
 */
package verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class VerificationBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile for the double-checked creation in componentManager().
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection, so a second onAttach call does not inject again.
     */
    public boolean isAttached = false;
    /**
     * Despite its name, this field holds the wrapping context, not the component manager.
     */
    public ContextWrapper componentManager;
    public boolean isInjected = false;

    /**
     * Creates the wrapping context only once. isInjected records the FragmentGetContextFix result for the base
     * context at that moment.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.isInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and isInjected is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.isInjected) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.isAttached) {
            this.isAttached = true;
            ((VerificationInjectionTarget)this.generatedComponent()).inject((AccountVerificationFragment)this);
        }

    }

    @Override

    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.fragmentComponentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment rather than
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the wrapper was built for a different activity than
        // the one now attaching.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.isAttached) {
            this.isAttached = true;
            ((VerificationInjectionTarget)this.generatedComponent()).inject((AccountVerificationFragment)this);
        }

    }


    @Override

    public final Object generatedComponent() {

      return componentManager().generatedComponent();

    }
}
