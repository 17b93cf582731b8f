/*
 * Gives the settings fragment the same Hilt setup as RegisterFragmentBase: a lazily created
 * component manager, one-time member injection on attach, and a context wrapper built once and
 * handed out by getContext and by the layout inflater. The injection cast targets
 * SettingFragmentInjector, so the component must implement it and the subclass must be a
 * SettingFragment.
 */
package setting.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.SettingFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SettingFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * When true, getContext keeps returning the wrapper after the underlying context is gone,
   * instead of returning null.
   */
  public boolean contextInjected = false;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Both onAttach overloads can run for one attach; this flag lets only the first of them inject.
   */
  public boolean injected = false;
  public android.content.ContextWrapper componentContext;

  public SettingFragmentBase() {
  }

  public SettingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over the volatile field ensures at most one manager is built, even
    // when two threads race.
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
    // Reattaching to a different activity would leave componentContext wrapping the old one, so
    // the check throws instead of going on.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponent();
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) this.generatedComponent()).injectFragment((SettingFragment) this);

    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponent();
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) this.generatedComponent()).injectFragment((SettingFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponent() {
    // Only the first call builds the wrapper; later calls keep it, which is why onAttach rejects a
    // new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
