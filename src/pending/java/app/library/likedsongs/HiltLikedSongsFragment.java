package app.library.likedsongs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

/**
 * Base class for the liked songs fragment that sets up its component and injects it once on
 * attach.
 */
public abstract class HiltLikedSongsFragment extends Fragment implements gj.c_2 {
   public dj.h_2 contextWrapper;
   public volatile dj.e_2 componentManager;
   public boolean hiltInstalled = false;
   public final Object componentManagerLock = new Object();
   public boolean injectionDone = false;

   public HiltLikedSongsFragment() {
   }

   @Override
   public final Object e() {
      // Lazily create the component manager, double-checked under the lock
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new dj.e_2(this);
            }
         }
      }
      return this.componentManager.e();
   }

   @Override
   public final Context getContext() {
      // Returns null before attach, unless the wrapper was already created and the flag set, so
      // callers must handle a missing context.
      if (super.getContext() != null || this.hiltInstalled) {
         this.initContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = new dj.h_2(super.getContext(), this);
         hiltInstalled = aj.a_2.a(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The flag makes injection happen once even though both onAttach overloads may run for the
      // same attach.
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((FragmentInjector) this.e()).injectFragment((UserLikedSongsFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a wrapper so views inflated here see this fragment's wrapped
      // context.
      return inflater.cloneInContext(new dj.h_2(inflater, this));
   }

   public HiltLikedSongsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // A second attach to a different activity fails the check, since the wrapper keeps the first
      // context.
      if (contextWrapper != null && dj.e_2.b(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      gj.d_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((FragmentInjector) this.e()).injectFragment((UserLikedSongsFragment) this);
      }

   }
}
