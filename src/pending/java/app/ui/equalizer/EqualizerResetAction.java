package app.ui.equalizer;

import app.equalizer.EqualizerSettings;
import app.equalizer.EqualizerState;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import kk.a_2;

import vj.d0_2;

public final class EqualizerResetAction implements a_2 {
	public final EqualizerFragment fragment;

	public EqualizerResetAction(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {

		EqualizerSettings predicate = fragment.getViewModel().settings;

		// Saves the current in-memory state, including band edits not yet saved.
		predicate.saveState((EqualizerState) predicate.mutableState.getValue());

		return d0_2.a;
	}
}
