package playlistdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

/**
 * Hilt base of {@link MyPlayListDetailFragment}: wraps the fragment's context and injects the
 * fragment once when it is attached.
 */
public abstract class HiltFragmentBase extends Fragment
    implements gj.c_2 {

  /** Created lazily under {@link #componentLock}. */
  public volatile dj.e_2 generatedComponentManager;

  /** The context wrapper returned by {@link #getContext()}. */
  public dj.h_2 componentContext;

  /**
   * Set from the wrapped context's check; lets getContext return a context once injection has
   * happened even if the base context is gone.
   */
  public boolean injected = false;

  public final Object componentLock = new Object();
  /**
   * Guards against injecting twice, since both onAttach overloads may run for one attach.
   */
  public boolean injectionStarted = false;

  public HiltFragmentBase() {}

  /**
   * @param layoutResId the resource identifier of the layout for this fragment
   */
  public HiltFragmentBase(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Double-checked creation: the volatile field plus the lock make sure only one component manager
   * is ever built.
   */
  @Override
  public final Object e() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dj.e_2(this);
        }
      }
    }
    return generatedComponentManager.e();
  }

  @Override
  public final Context getContext() {
    // Before attach and before injection there is no context to wrap, so null is returned as the
    // base class would.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cj.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Wraps the base context once; later calls keep the first wrapper.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new dj.h_2(super.getContext(), this);
      injected = aj.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injectionStarted) {
      // Inject only once.
      injectionStarted = true;
      ((MyPlayListDetailFragmentInjector) e()).injectFragment(((MyPlayListDetailFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new dj.h_2(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dj.h_2 contextWrapper = componentContext;
    // A fragment reattached to a different activity would keep a wrapper around the old one, so
    // this check rejects that case.
    gj.d_2.a(
        contextWrapper == null
            || dj.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    if (!injectionStarted) {
      // Inject only once.
      injectionStarted = true;
      ((MyPlayListDetailFragmentInjector) e()).injectFragment(((MyPlayListDetailFragment) this));
    }
  }

}
