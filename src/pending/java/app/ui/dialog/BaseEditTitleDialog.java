package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

/**
 * Base that creates the component holder lazily and injects EditTitleDialog once, on attach.
 */
public abstract class BaseEditTitleDialog extends BaseDialogFragment implements gj.c_2 {
  public dj.h_2 componentContext;

  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public volatile dj.e_2 componentManager;

  public boolean injected = false;

  @Override
  public final Object e() {
    // Double-checked locking on a volatile field, so only one holder is ever created, even across
    // threads.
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
    // Returns null before attach; after that it returns the wrapping context, which is created
    // once.
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag makes sure injection runs only once, even if both onAttach overloads are
    // called.
    if (!injected) {
      injected = true;
      ((EditTitleDialogInjector) e()).injectEditTitleDialog(((EditTitleDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dj.h_2(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new dj.h_2(super.getContext(), this);
      contextInjected = aj.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dj.h_2 wrapper = componentContext;
    // Fails if the dialog is attached again to a different activity than the one its context
    // wraps.
    gj.d_2.a(wrapper == null || dj.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((EditTitleDialogInjector) e()).injectEditTitleDialog(((EditTitleDialog) this));
    }
  }
}
