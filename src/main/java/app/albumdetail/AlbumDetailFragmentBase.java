/*
 * Prepares an album detail fragment for Hilt before its own code runs. A component manager is
 * created lazily with double-checked locking and reused afterwards. The base context is wrapped
 * once, and getContext and the layout inflater hand out that wrapper instead of the raw context.
 * On whichever onAttach overload runs first, the generated component is cast to
 * AlbumDetailCallback and given the fragment through onDetailFragment. View models come from
 * Hilt's fragment factory, with the superclass factory as its fallback.
 */
package app.albumdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

/**
 * Hilt base for {@link AlbumDetailFragment}: wraps the fragment context and injects
 * the fragment on its first attach.
 */
public abstract class AlbumDetailFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile so that a thread seeing it non-null outside the lock also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean contextWrapperInitialized = false;
  /**
   * Shared by both onAttach overloads, so onDetailFragment runs at most once per instance.
   */
  public boolean injectionDone = false;
  public ContextWrapper contextWrapper;

  public AlbumDetailFragmentBase() {}

  public AlbumDetailFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager under a lock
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
    // Null comes back only when there is no host context and the fix flag was never set; once the
    // flag is set, the wrapper is returned even after detach.
    if (super.getContext() == null && !contextWrapperInitialized) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built once; later calls keep the first wrapper, so the fragment stays tied to its first host
    // context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();

    if (!injectionDone) {
      injectionDone = true;
      AlbumDetailCallback injector = ((AlbumDetailCallback) this.generatedComponent());

      AlbumDetailFragment albumdetailfragment = (AlbumDetailFragment) this;
      injector.onDetailFragment(albumdetailfragment);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects an attach to an activity other than the one the existing wrapper was built around; a
    // first attach, with no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper == null ||
        FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    if (!injectionDone) {
      injectionDone = true;
      AlbumDetailCallback injector = ((AlbumDetailCallback) this.generatedComponent());

      AlbumDetailFragment albumdetailfragment = (AlbumDetailFragment) this;
      injector.onDetailFragment(albumdetailfragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
