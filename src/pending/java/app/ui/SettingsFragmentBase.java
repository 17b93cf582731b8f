/*
 * Gives ItemEditSheet a lazily created component, a wrapped Context and injection that runs once
 * on attach. e() builds a dj.e_2 under componentLock and forwards to its e().
 * ensureComponentContext wraps the host context in a dj.h_2 on first use, and getContext and
 * onGetLayoutInflater expose that wrapper. Both onAttach overloads end by casting the component to
 * SettingsFragmentListener and passing this fragment, so the runtime class must be ItemEditSheet.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class SettingsFragmentBase extends app.dialog.BaseDialogFragment implements gj.c_2 {
    public volatile dj.e_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public dj.h_2 componentContext;

    public boolean hasHiltContext = false;

    public SettingsFragmentBase() {
        super();
    }

    @Override
    public final Object e() {
        // The first check skips locking once the volatile field is set. The second check, under
        // the lock, makes sure only one dj.e_2 is ever created.
        if (generatedComponent == null) {
            Object lock = componentLock;
            synchronized(lock) {
                if (generatedComponent == null) {
                    generatedComponent = new dj.e_2(this);
                }
            }
        }
        return generatedComponent.e();
    }

    @Override
    public final Context getContext() {
        // Gives null only before any host context exists while hasHiltContext is false; in every
        // other case it returns the wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureComponentContext();
            return (Context) componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected ensures onSettingsFragmentAttached runs once per instance, even if both attach
        // overloads are called.
        if (!injected) {
            injected = true;
            ((SettingsFragmentListener) e()).onSettingsFragmentAttached((ItemEditSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 currentContext = componentContext;
        // Passes when no wrapper exists yet or when dj.e_2.b of the existing wrapper is this
        // activity. gj.d_2.a receives the result with the quoted message.
        gj.d_2.a(currentContext == null || dj.e_2.b(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentListener) e()).onSettingsFragmentAttached((ItemEditSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that layouts inflated for this fragment see the dj.h_2 wrapper as
        // their context.
        dj.h_2 wrapper = new dj.h_2(inflater, this);
        return inflater.cloneInContext((Context) wrapper);
    }

    public final void ensureComponentContext() {
        // Only the first call sets componentContext and hasHiltContext. Repeat calls change
        // neither.
        if (componentContext == null) {
            Context context = super.getContext();
            dj.h_2 wrapper = new dj.h_2(context, this);
            componentContext = wrapper;
            hasHiltContext = aj.a_2.a(super.getContext());
        }
    }
}
