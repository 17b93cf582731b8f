/*
 * Hilt base fragment that creates the fragment's component on first use. It wraps the fragment's
 * context and layout inflater so that lookups resolve through that component, and it injects the
 * playlist detail fragment on first attach. Both onAttach overloads run the same steps, and the
 * injectionStarted flag keeps injection to a single pass even when both fire. Default view model
 * creation is routed through Hilt's factory.
 */
package playlistdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

/**
 * Hilt base of {@link MyPlayListDetailFragment}: wraps the fragment's context and injects the
 * fragment once when it is attached.
 */
public abstract class HiltFragmentBase extends Fragment
    implements GeneratedComponentManager {

  /** Created lazily under {@link #componentLock}. */
  public volatile FragmentComponentManager generatedComponentManager;

  /** The context wrapper returned by {@link #getContext()}. */
  public ContextWrapper componentContext;

  /**
   * Set from Hilt's getContext-fix flag. When true, getContext keeps returning the wrapper even
   * after the underlying context has become null.
   */
  public boolean injected = false;

  public final Object componentLock = new Object();
  /**
   * Set before injecting, so a second onAttach call skips injection.
   */
  public boolean injectionStarted = false;

  public HiltFragmentBase() {}

  /**
   * @param layoutResId the resource identifier of the layout for this fragment
   */
  public HiltFragmentBase(int layoutResId) {
    super(layoutResId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock ensures only one manager is created.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no host context and the fix flag did not set injected.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Built once and then reused, which is why onAttach(Activity) checks that the activity has
      // not changed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injectionStarted) {
      // Inject only once.
      injectionStarted = true;
      ((MyPlayListDetailFragmentInjector) generatedComponent()).injectFragment(((MyPlayListDetailFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated here resolve injected
    // dependencies through the component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails if a wrapper already exists for a different activity, since the component context was
    // built around the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    if (!injectionStarted) {
      // Inject only once.
      injectionStarted = true;
      ((MyPlayListDetailFragmentInjector) generatedComponent()).injectFragment(((MyPlayListDetailFragment) this));
    }
  }

}
