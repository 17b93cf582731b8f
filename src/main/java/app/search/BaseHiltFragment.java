/*
 * Base fragment that wires Hilt injection into SearchFragment. On attach it builds a
 * component-aware context wrapper once, then injects the fragment once through the generated
 * component, which is created lazily under a lock. getContext and the layout inflater both hand
 * out a wrapper instead of the host context. The default ViewModel factory is wrapped by Hilt's
 * fragment factory.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully published manager.
   */
  public volatile FragmentComponentManager component;
  public final Object componentLock = new Object();
  /**
   * Stops the fragment from being injected twice when both onAttach overloads run for one attach.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean disableContextFix = false;

  public BaseHiltFragment() {
  }

  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before attach the host context is null, and unless the fix flag is set, null is returned
    // rather than a wrapper around nothing.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  /**
   * Creates the wrapper only on the first call and reads the context-fix flag from the same host
   * context; later calls keep the first wrapper.
   */
  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
    // The wrapper is kept across attaches, so a reattach to a different activity would leave it
    // pointing at the old one; this check fails fast instead.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      // The cast to SearchFragment means any subclass that is not a SearchFragment fails here with
      // ClassCastException.
      injected = true;
      ((SearchFragmentCallback) generatedComponent()).injectSearch((SearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SearchFragmentCallback) generatedComponent()).injectSearch((SearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a new FragmentContextWrapper for this fragment instead of using the host's
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the component is still null, and the
    // second check stops two threads from both creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // Hilt's fragment factory is layered over the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }
}
