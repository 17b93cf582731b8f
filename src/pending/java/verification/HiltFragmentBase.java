package verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for a Hilt fragment whose component injects an EnterVerificationCodeFragment; subclasses
 * must be that type or the cast in onAttach fails.
 */
public abstract class HiltFragmentBase extends Fragment implements gj.c_2 {

	public boolean disableGetContextFix;
	public final Object componentLock;
	public dj.h_2 componentManager;

	public volatile dj.e_2 generatedComponentManager;
	public boolean injected;

	public HiltFragmentBase() {
		disableGetContextFix = false;
		componentLock = new Object();
		injected = false;
	}

	@Override
	public final Object e() {
		// Double-checked lazy creation of the component manager.
		if (generatedComponentManager == null) {
			// The second null check under the lock keeps two threads from each building a manager;
			// the field is volatile so the first unlocked read sees a fully built object.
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
		// Before attach there is no host context, so null is returned instead of wrapping nothing,
		// unless the flag read from the host context says otherwise.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		ensureComponentManager();
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return cj.a_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureComponentManager() {
		if (componentManager == null) {
			componentManager = new dj.h_2(super.getContext(), this);
			// The flag is read once, from the first host context, and kept for the fragment's
			// lifetime.
			disableGetContextFix = aj.a_2.a(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// The flag makes injection happen at most once, even though both onAttach overloads run
		// it.
		if (!injected) {
			injected = true;
			((VerificationInjectionTargetAlt) this.e()).inject((EnterVerificationCodeFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context wrapped with this fragment, so views can reach the
		// fragment's component.
		return inflater.cloneInContext(new dj.h_2(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		dj.h_2 contextWrapper = this.componentManager;
		// A non-null wrapper means an earlier attach; attaching again to a different activity
		// fails this check.
		gj.d_2.a(contextWrapper == null || dj.e_2.b(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((VerificationInjectionTargetAlt) this.e()).inject((EnterVerificationCodeFragment) this);
		}
	}

}
