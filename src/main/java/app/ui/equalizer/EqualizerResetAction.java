/*
 * Persists the settings' current state through saveState without changing it, and returns Unit.
 */
package app.ui.equalizer;

import app.equalizer.EqualizerSettings;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EqualizerResetAction implements Function0 {
	public final EqualizerFragment fragment;

	public EqualizerResetAction(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {

		EqualizerSettings predicate = fragment.getViewModel().settings;

		// Reads the state at call time, so band edits that EqualizerBandChangeListener put only
		// into the flow are saved here.
		predicate.saveState(predicate.mutableState.getValue());

		return Unit.INSTANCE;
	}
}
