/*
 * Wraps the fragment's context and layout inflater so both carry the fragment component, then
 * injects on first attach. Each onAttach overload casts this to UserAlbumsFragment, so no other
 * subclass can attach. getContext returns the wrapper only after ensureComponentManager has run,
 * which both onAttach overloads guarantee.
 */
package app.albums;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that creates the Hilt component lazily and injects {@link UserAlbumsFragment}.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Wrapped context handed out by getContext. It stays null until the first attach.
   */
  public ContextWrapper componentContext;
  /**
   * Double-checked under componentLock and marked volatile, so only one component manager is built
   * even if generatedComponent is called from several threads.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean disableGetContextFix = false;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads can run for one attach, and this flag keeps inject to a single call
   * per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null once the host context is gone, unless the fix is disabled; in that case the
    // existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentContext == null) {
      Context contextGetContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextGetContext, this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((app.albums.UserAlbumsInjector) generatedComponent()).inject((app.albums.UserAlbumsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that carries the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A fragment re-attached to a different activity fails here instead of keeping a component
    // built for the old one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((app.albums.UserAlbumsInjector) generatedComponent()).inject((app.albums.UserAlbumsFragment) this);
    }
  }
}
