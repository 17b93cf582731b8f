/*
 * Gives the register fragment Hilt injection: a lazily built component manager supplies the
 * component, the attach callbacks inject the fragment's members once, and the context and inflater
 * are wrapped so views and view models resolve through that component. The wrapper in
 * componentContext is built once from the fragment's first real context and then reused. The
 * volatile manager with its lock lets componentManager be called from any thread, while the
 * injection and context flags rely on lifecycle calls arriving on the main thread.
 */
package app.register.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class RegisterFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * When true, getContext keeps returning the wrapper even after the base context is gone on
   * detach, instead of returning null.
   */
  public boolean contextInjected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads can run for a single attach; setting this flag before injecting lets
   * only the first one inject.
   */
  public boolean injected = false;
  public ContextWrapper componentContext;

  public RegisterFragmentBase() {
  }

  public RegisterFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read is cheap once the manager exists, and the second
    // check inside the lock stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponent();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity would still hold a wrapper over the old one,
    // so this check throws rather than injecting against a stale context.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponent();
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) this.generatedComponent()).injectFragment((RegisterFragment) this);

    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponent();
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) this.generatedComponent()).injectFragment((RegisterFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Later calls do nothing, so componentContext stays bound to the first context the fragment saw.
   */
  public final void initComponent() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware wrapper, so views inflated through it can
    // reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
