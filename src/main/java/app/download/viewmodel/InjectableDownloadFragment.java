/*
 * Gives a Fragment Hilt injection: one component manager per instance is built lazily, the host
 * context and layout inflater are wrapped so inflated views can reach that component, and the
 * DownloadFragment is injected on its first attach. getContext and both onAttach overloads create
 * the wrapper through ensureComponentContext before it is used. The injected flag keeps inject to
 * a single call. The default ViewModel factory is routed through Hilt's so injected view models
 * can be built.
 */
package app.download.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.download.DownloadFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Same injection scheme as InjectableFragment, but over Fragment; the casts in onAttach mean only
 * DownloadFragment may extend it.
 */
public abstract class InjectableDownloadFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created once and reused; getContext returns this wrapper instead of the raw host context.
    */
   public ContextWrapper componentContext;
   /**
    * volatile so the double-checked creation in generatedComponent hands other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Taken from Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper
    * even after the host context is gone.
    */
   public boolean hasComponentContext;
   public final Object componentLock;
   /**
    * Stays true after the first inject, so attaching the same instance again does not inject
    * twice.
    */
   public boolean injected;

   public InjectableDownloadFragment() {
      this.hasComponentContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Passes the layout id through to Fragment with the same initial state as the no-argument
    * constructor.
    */
   public InjectableDownloadFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.hasComponentContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked check skips the lock after the first call; the second check inside the lock
      // stops two threads from each building a manager.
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
      // Gives null only while there is no host context and the fix flag is off, matching a plain
      // Fragment before attach.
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentContext() {
      // The body runs once per instance; later calls keep the first wrapper even if the host
      // context changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // A null wrapper means this is the first attach and passes; otherwise the activity behind
      // the existing wrapper must be this same activity, or checkState throws.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((DownloadFragmentComponent)this.generatedComponent()).inject((DownloadFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      // Unlike the Activity overload, this one does not check the context against an earlier
      // attach.
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((DownloadFragmentComponent)this.generatedComponent()).inject((DownloadFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment reach its
      // component.
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }
}
