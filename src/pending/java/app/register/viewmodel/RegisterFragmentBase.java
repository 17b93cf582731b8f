package app.register.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.activity_auth.register.RegisterFragment;

/**
 * Hilt-style base for RegisterFragment: builds its component lazily, wraps the context and
 * inflater, and injects members once on first attach.
 */
public abstract class RegisterFragmentBase extends Fragment implements gj.c_2 {
  public boolean contextInjected = false;
  public volatile dj.e_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public dj.h_2 componentContext;

  public RegisterFragmentBase() {
  }

  public RegisterFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object e() {
    // Double-checked locking; the volatile field makes the unlocked first read see a fully built
    // manager.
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
    // Before attach, returns null like a plain Fragment unless the wrapped context was already set
    // up.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponent();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to a new activity would keep a stale component context, so
    // this check rejects it.
    gj.d_2.a(
        componentContext == null || dj.e_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponent();
    // Both onAttach overloads can run for one attach; the flag keeps injection to a single pass.
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) this.e()).injectFragment((RegisterFragment) this);

    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponent();
    if (!injected) {
      injected = true;
      ((RegisterFragmentInjector) this.e()).injectFragment((RegisterFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Sets the context once; later calls keep the first wrapper even if the base context changes.
   */
  public final void initComponent() {
    if (componentContext == null) {
      componentContext = new dj.h_2(super.getContext(), this);
      contextInjected = aj.a_2.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component-aware context rather than the activity's.
    return inflater.cloneInContext(new dj.h_2(inflater, this));
  }
}
