package app.download.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.download.DownloadFragment;

import components.ComponentManager;
import components.HiltContextWrapper;
import contexts.ContextChecks;
import factories.HiltViewModelFactory;
import hilt.GeneratedComponent;
import hilt.Preconditions;

/**
 * Same injection scheme as InjectableFragment, but over s_2; the casts in onAttach mean only
 * DownloadFragment may extend it.
 */
public abstract class InjectableDownloadFragment extends s_2 implements GeneratedComponent {
   public HiltContextWrapper componentContext;
   public volatile ComponentManager componentManager;
   public boolean hasComponentContext;
   public final Object componentLock;
   public boolean injected;

   public InjectableDownloadFragment() {
      this.hasComponentContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Passes the layout id through to s_2 with the same initial state as the no-argument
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
      // Double-checked locking on the volatile field, so only one ComponentManager is ever
      // created.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      boolean hasContext;
      // Returns null only when super has no context and no earlier wrapper was marked by
      // ContextChecks.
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
      return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The wrapper is created once; later calls keep the first one.
    */
   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new HiltContextWrapper(context, this);
         this.hasComponentContext = ContextChecks.check(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      // Re-attaching to a different activity fails the state check, so this fragment must not be
      // retained across activities.
      if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // Setting the flag first keeps both onAttach overloads from injecting twice.
      if (!this.injected) {
         this.injected = true;
         ((DownloadFragmentComponent)this.generatedComponent()).inject((DownloadFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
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
      // Views inflated here see this fragment's component through the wrapped inflater.
      return inflater.cloneInContext((Context)(new HiltContextWrapper(inflater, this)));
   }
}
