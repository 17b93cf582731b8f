package setting.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.SettingFragment;

/**
 * Same lazy component, context wrapping and single injection as the register base, typed for
 * SettingFragment.
 */
public abstract class SettingFragmentBase extends Fragment implements gj.c_2 {
  public boolean contextInjected = false;
  public volatile dj.e_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public dj.h_2 componentContext;

  public SettingFragmentBase() {
  }

  public SettingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object e() {
    // Double-checked locking; volatile makes the lock-free read see a complete manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dj.e_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless the wrapped context already exists.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponent();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if attached again to a different activity than the stored context was built from.
    gj.d_2.a(
        componentContext == null || dj.e_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponent();
    // Guards against both onAttach overloads injecting twice.
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) this.e()).injectFragment((SettingFragment) this);

    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponent();
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) this.e()).injectFragment((SettingFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponent() {
    if (componentContext == null) {
      componentContext = new dj.h_2(super.getContext(), this);
      contextInjected = aj.a_2.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dj.h_2(inflater, this));
  }
}
