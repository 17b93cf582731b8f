/*
 * Applies one band's gain change to the equalizer state flow, switching the preset to CUSTOM. It
 * updates only the in-memory flow and does not call saveState.
 */
package app.ui.equalizer;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.equalizer.EqualizerPreset;
import app.equalizer.EqualizerSettings;
import app.equalizer.EqualizerState;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class EqualizerBandChangeListener implements Function2 {
	public final EqualizerFragment fragment;

	public EqualizerBandChangeListener(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object index, Object gain) {
		// The arguments arrive boxed, so a non-Integer index or non-Float gain throws
		// ClassCastException.
		int bandIndex = (Integer) index;
		float newGain = (Float) gain;
		EqualizerSettings settings = this.fragment.getViewModel().settings;
		MutableStateFlow mutableState = settings.mutableState;
		java.util.List gains = CollectionsKt.toMutableList(((EqualizerState)mutableState.getValue()).gains);
		// An index outside the list leaves the state unchanged; with 10 bands, index 10 or -1 is
		// ignored.
		if (bandIndex >= 0 && bandIndex < gains.size()) {
			// Clamps to ±12, so 15.3 becomes 12.0 and -20 becomes -12.0.
			gains.set(bandIndex, kotlin.ranges.RangesKt.coerceIn(newGain, -12.0F, 12.0F));
			EqualizerState previousState = ((EqualizerState)mutableState.getValue());
			EqualizerState newState = EqualizerState.copyWith(previousState, false, EqualizerPreset.CUSTOM, gains, 1);
			MutableStateFlow stateToUpdate = settings.mutableState;
			stateToUpdate.setValue(newState);
		}
		return Unit.INSTANCE;
	}
}
