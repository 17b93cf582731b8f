/*
 * Toggles the equalizer switch in the fragment's binding; CompoundButton's toggle fires any
 * checked-change listener set on that switch.
 */
package app.ui.equalizer;

import android.view.View;

import app.ui.binding.FragmentEqualizerBinding;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

public final class EqualizerToggleClickListener implements View.OnClickListener {
	public final EqualizerFragment fragment;

	public EqualizerToggleClickListener(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentEqualizerBinding binding = this.fragment.binding;
		// A null binding throws UninitializedPropertyAccessException naming "binding".
		if (binding == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		} else {
			binding.equalizerSwitch.toggle();
		}
	}
}
