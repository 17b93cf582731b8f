/*
 * Gives SearchFragment2 a lazily built component, a wrapped Context and a one-time injection step.
 * e() creates a dj.e_2 once under a lock and delegates to it, and ensureComponentContext builds a
 * dj.h_2 around the host context the first time it is needed. Either onAttach overload makes sure
 * that wrapper exists, then casts the component to SearchFragmentListener and hands it this
 * fragment a single time. That cast to SearchFragment2 requires the runtime class to be
 * SearchFragment2.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class SearchFragmentBase extends app.dialog.BaseDialogFragment implements gj.c_2 {
    public volatile dj.e_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public dj.h_2 componentContext;

    public boolean hasHiltContext = false;

    public SearchFragmentBase() {
        super();
    }

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built component, and the second check inside the lock stops two threads from each
        // creating one.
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
        // Returns null only while there is no host context and hasHiltContext is false. Otherwise
        // it returns the dj.h_2 wrapper rather than the host context.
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
        // The injected flag keeps the listener call to a single run even when both onAttach
        // overloads fire.
        if (!injected) {
            injected = true;
            ((SearchFragmentListener) e()).onAttachSearchFragment((SearchFragment2) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dj.h_2 currentContext = componentContext;
        // The condition holds when no wrapper exists yet or when dj.e_2.b of the wrapper is this
        // very activity. It is passed to gj.d_2.a together with the message about retained
        // fragments.
        gj.d_2.a(currentContext == null || dj.e_2.b(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SearchFragmentListener) e()).onAttachSearchFragment((SearchFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the returned inflater get the dj.h_2 wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        dj.h_2 wrapper = new dj.h_2(inflater, this);
        return inflater.cloneInContext((Context) wrapper);
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and sets hasHiltContext; later calls leave both
        // as they are.
        if (componentContext == null) {
            Context context = super.getContext();
            dj.h_2 wrapper = new dj.h_2(context, this);
            componentContext = wrapper;
            hasHiltContext = aj.a_2.a(super.getContext());
        }
    }
}
