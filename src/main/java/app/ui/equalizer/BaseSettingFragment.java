/*
 * Hooks an equalizer settings fragment into Hilt. On attach it builds a component-aware
 * ContextWrapper, creates the fragment component on first use, and injects the fragment once
 * through EqualizerInjector. getContext and onGetLayoutInflater hand out the wrapped context, and
 * Hilt's factory wraps the default ViewModel factory. Both onAttach overloads share the injected
 * flag and the componentManager field, so whichever runs first builds the wrapper and injects. The
 * cast to EqualizerFragment fails for any other subclass.
 */
package app.ui.equalizer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseSettingFragment extends Fragment implements GeneratedComponentManagerHolder {




	/**
	 * Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns
	 * null whenever the base context is null.
	 */
	public boolean disableGetContextFix= false;


	public final Object componentLock=new Object();


	public ContextWrapper componentManager;

	/**
	 * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
	 */
	public volatile FragmentComponentManager generatedComponentManager;


	public boolean injected=false;



	public BaseSettingFragment() {
		super();
	}

	public BaseSettingFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked lazy creation of the component manager.
		if (this.generatedComponentManager == null) {
			synchronized (this.componentLock) {
				// The second check under the lock stops two threads that both saw null from
				// creating two managers.
				if (this.generatedComponentManager == null) {
					this.generatedComponentManager = new FragmentComponentManager(this);
				}

			}
		}
		return this.generatedComponentManager;
	}

	@Override
	public final Object generatedComponent() {
	  return componentManager().generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach or after detach the base context is null, and this returns null rather
		// than the wrapper kept from an earlier attach.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureComponentManager() {
		if (this.componentManager == null) {
			this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		if (!this.injected) {
			this.injected=true;
			((EqualizerInjector) this.generatedComponent()).inject((EqualizerFragment) this);
		}
	}


	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity context) {
		super.onAttach(context);

		ContextWrapper contextWrapper = this.componentManager;
		// Throws IllegalStateException when a wrapper from an earlier attach belongs to another
		// activity, for example a fragment reattached after its activity was recreated.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

		ensureComponentManager();
		if (!this.injected) {
			this.injected=true;
			((EqualizerInjector) this.generatedComponent()).inject((EqualizerFragment) this);
		}
	}
}
