package app.library.obsalin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base class that wraps the attached context in a Hilt context wrapper and injects
 * the music videos fragment once it is attached.
 */
public abstract class BaseHiltObsaLinFragment extends androidx.fragment.app.s_2
    implements gj.c_2 {

    public boolean componentContextInjected = false;
    /**
     * Volatile so the double-checked creation in e() publishes a fully built manager.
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
        // Double-checked locking keeps a single manager per fragment under concurrent first calls.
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
     * Returns null only before attach without a wrapper; after that always the component context.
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
        return cj.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Idempotent; the first call fixes the wrapper for the fragment's lifetime.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new dj.h_2(super.getContext(), /* fragment = */this);
            componentContextInjected = aj.a_2.a(super.getContext());
        }
    }


    /**
     * The injected flag makes injection happen once across both onAttach overloads.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            AppComponent injector = (AppComponent) e();
            // Only LibraryObsaLinFragment may extend this class; any other subclass fails this
            // cast.
            LibraryObsaLinFragment fragment = (LibraryObsaLinFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views resolve the fragment-scoped wrapper context.
        return inflater.cloneInContext(new dj.h_2(inflater, /* fragment = */this));
    }



    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, since the cached wrapper would point at
        // the old one.
        gj.d_2.a(
                componentContext == null ||  dj.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initComponentContext();

        if (!injected) {
            injected = true;
            AppComponent injector = (AppComponent) e();
            LibraryObsaLinFragment fragment = (LibraryObsaLinFragment) this;
            injector.inject(fragment);
        }
    }


}
