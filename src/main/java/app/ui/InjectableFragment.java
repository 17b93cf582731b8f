/*
 * Adds Hilt injection to a BaseDialogFragment subclass: the component manager is built lazily
 * under a lock, the host context and layout inflater are wrapped so inflated views can reach the
 * fragment's component, and on first attach inject is called with this object cast to
 * SettingsFragment. getContext and both onAttach overloads create the wrapper through
 * ensureComponentContext before use, and the injected flag limits injection to one call per
 * instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.dialog.BaseDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * volatile so the double-checked creation in generatedComponent hands other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean hasComponentContext;
   /**
    * Monitor guarding only the lazy creation of componentManager.
    */
   public final Object componentLock;
   public boolean injected;

   public InjectableFragment() {
      this.hasComponentContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      boolean hasContext;
      // Gives null before attach unless the fix flag kept the wrapper alive; otherwise it gives
      // the wrapper, creating it if needed.
      if (super.getContext() == null && !this.hasComponentContext) {
         hasContext = false;
      } else {
         hasContext = true;
      }

      if (hasContext) {
         this.ensureComponentContext();
         return (Context)this.componentContext;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the fragment's default one, so view models declared for injection get
      // their dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // Read after the wrapper is built; it decides whether getContext still answers once the
         // host context is null.
         this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // Compared by identity: a second attach to a different activity fails the check below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // Both attach overloads share this flag, so whichever runs first injects; the cast to
      // SettingsFragment throws for any other subclass.
      if (!this.injected) {
         this.injected = true;
         ((SettingsFragmentComponent)this.generatedComponent()).inject((SettingsFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((SettingsFragmentComponent)this.generatedComponent()).inject((SettingsFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the cloned inflater see the Hilt wrapper as their context and can
      // reach this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
