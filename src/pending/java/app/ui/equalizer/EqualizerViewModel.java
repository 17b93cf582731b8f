package app.ui.equalizer;

import al.n0_2;

import androidx.lifecycle.ViewModel;

import app.equalizer.EqualizerSettings;

import vj.r_2;

public final class EqualizerViewModel extends ViewModel {
	public final EqualizerSettings settings;
	public final n0_2 presetFlow;
	public final r_2 stateFlowDelegate;

	public EqualizerViewModel(EqualizerSettings equalizerSettings) {
		super();
		// A null equalizerSettings throws here, before any field is set.
		lk.k_2.e(equalizerSettings, "equalizerSettings");
		this.settings = equalizerSettings;
		// Exposes the settings' own state flow; no copy is kept.
		this.presetFlow = equalizerSettings.state;
		this.stateFlowDelegate = vj.i_2.c(new EqualizerStateFactory());
	}

}
