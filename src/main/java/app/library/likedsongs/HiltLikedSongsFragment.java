/*
 * Base fragment that connects Hilt injection to the liked songs fragment. On attach it wraps the
 * host context, lazily creates a component manager, casts that manager's generated component to
 * FragmentInjector and injects the fragment, using injectionDone so this happens only once.
 * getContext, the layout inflater and the default view model factory all go through Hilt's
 * wrappers. Injection casts this object to UserLikedSongsFragment, so the cast fails for any other
 * subclass.
 */
package app.library.likedsongs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltLikedSongsFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so that the double-checked creation in generatedComponent gives other threads a
    * fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from the get-context-fix flag. When it is true, getContext keeps returning the wrapper
    * even after the fragment's own context becomes null.
    */
   public boolean hiltInstalled = false;
   public final Object componentManagerLock = new Object();
   /**
    * Set before injecting. If both onAttach overloads run for one attach, the second one skips
    * injection.
    */
   public boolean injectionDone = false;

   public HiltLikedSongsFragment() {
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager, double-checked under the lock
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before the first attach, the super context is null and the flag is false, so null is
      // returned and no wrapper is built.
      if (super.getContext() != null || this.hiltInstalled) {
         this.initContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      // The wrapper is built only once per instance, so onAttach(Activity) checks that any later
      // activity matches it.
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         hiltInstalled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((UserLikedSongsFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned so that views inflated for this fragment see the Hilt context
      // wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public HiltLikedSongsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // A wrapper left from an earlier attach must resolve to the same activity. Otherwise
      // checkState throws with the message below.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((FragmentInjector) this.generatedComponent()).injectFragment((UserLikedSongsFragment) this);
      }

   }
}
