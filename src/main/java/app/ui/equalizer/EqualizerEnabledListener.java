/*
 * Applies the checked value to the equalizer state: copies the current EqualizerState with it,
 * publishes the copy to the settings flow, then persists it.
 */
package app.ui.equalizer;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.equalizer.EqualizerSettings;
import app.equalizer.EqualizerState;

import android.widget.CompoundButton;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

public final class EqualizerEnabledListener implements CompoundButton.OnCheckedChangeListener {
	public final EqualizerFragment fragment;

	public EqualizerEnabledListener(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		EqualizerSettings settings = this.fragment.getViewModel().settings;
			    EqualizerState previousState = settings.mutableState.getValue();
			    EqualizerState newState = EqualizerState.copyWith(previousState, isChecked, null, null, 6);
			    MutableStateFlow mutableState = settings.mutableState;
			    mutableState.setValue(newState);
				 // The flow is set before the save, so observers see the new value even if saving
				 // is slow.
				 settings.saveState(newState);
	}
}
