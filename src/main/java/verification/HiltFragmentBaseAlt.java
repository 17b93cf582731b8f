/*
 * Hooks PhoneNumberVerificationFragment into Hilt. Attaching builds a component-aware
 * ContextWrapper, creates the fragment component lazily, and injects the fragment once through
 * PhoneInjectionTarget. The wrapped context is what getContext and the layout inflater hand out.
 * Both onAttach overloads share componentManager and injected, so attaching again does not repeat
 * injection.
 */
package verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBaseAlt extends Fragment implements GeneratedComponentManagerHolder {

	/**
	 * Taken from FragmentGetContextFix when the wrapper is built; while false, a null base context
	 * makes getContext return null.
	 */
	public boolean disableGetContextFix;
	public final Object componentLock;
	public ContextWrapper componentManager;

	/**
	 * Volatile so the unlocked null check never sees a partly constructed manager.
	 */
	public volatile FragmentComponentManager generatedComponentManager;
	public boolean injected;

	public HiltFragmentBaseAlt() {
		disableGetContextFix = false;
		componentLock = new Object();
		injected = false;
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked lazy creation of the component manager.
		if (generatedComponentManager == null) {
			synchronized (componentLock) {
				// Checked again under the lock so two threads that both saw null create only one
				// manager.
				if (generatedComponentManager == null) {
					generatedComponentManager = new FragmentComponentManager(this);
				}
			}
		}
		return generatedComponentManager;
	}

	@Override
	public final Object generatedComponent() {
	  return componentManager().generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Without an attached context this returns null rather than the wrapper kept from a
		// previous attach.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		ensureComponentManager();
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureComponentManager() {
		if (componentManager == null) {
			// Built once from the first base context and kept for later attaches.
			componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PhoneInjectionTarget) this.generatedComponent()).inject((PhoneNumberVerificationFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning lets views inflated through this inflater see the component-aware context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.componentManager;
		// Throws IllegalStateException when the earlier wrapper's activity is not the one now
		// attaching, for example after the activity was recreated.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PhoneInjectionTarget) this.generatedComponent()).inject((PhoneNumberVerificationFragment) this);
		}
	}

}
