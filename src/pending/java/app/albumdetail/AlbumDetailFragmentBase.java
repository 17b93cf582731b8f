package app.albumdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

/**
 * Hilt base for {@link AlbumDetailFragment}: wraps the fragment context and injects
 * the fragment on its first attach.
 */
public abstract class AlbumDetailFragmentBase extends Fragment implements gj.c_2 {
  public volatile dj.e_2 componentManager;
  public final Object componentLock = new Object();
  public boolean contextWrapperInitialized = false;
  public boolean injectionDone = false;
  public dj.h_2 contextWrapper;

  public AlbumDetailFragmentBase() {}

  public AlbumDetailFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object e() {
    // Lazily create the component manager under a lock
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
    // Before attach this returns null. After attach it always returns the wrapper, so injected
    // code sees the Hilt context.
    if (super.getContext() == null && !contextWrapperInitialized) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is made only once; later attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = new dj.h_2(super.getContext(), this);
      contextWrapperInitialized = aj.a_2.a(super.getContext());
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

    initContextWrapper();

    // The flag stops injection from repeating if attach runs again.
    if (!injectionDone) {
      injectionDone = true;
      AlbumDetailFragment_GeneratedInjector injector = ((AlbumDetailFragment_GeneratedInjector) this.e());

      AlbumDetailFragment albumdetailfragment = (AlbumDetailFragment) this;
      injector.onDetailFragment(albumdetailfragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    dj.h_2 contextWrapper = this.contextWrapper;
    // A retained fragment reattached to a different activity would keep the old wrapper, so this
    // fails fast in that case.
    gj.d_2.a(contextWrapper == null ||
        dj.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    if (!injectionDone) {
      injectionDone = true;
      AlbumDetailFragment_GeneratedInjector injector = ((AlbumDetailFragment_GeneratedInjector) this.e());

      AlbumDetailFragment albumdetailfragment = (AlbumDetailFragment) this;
      injector.onDetailFragment(albumdetailfragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each layout inflater is cloned with a wrapper so that views inflated here can be injected
    // too.
    return inflater.cloneInContext(new dj.h_2(inflater, this));
  }
}
