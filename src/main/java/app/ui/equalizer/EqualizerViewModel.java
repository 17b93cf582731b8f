/*
 * Holds the equalizer settings for the fragment's listeners and exposes their state flow as
 * presetFlow.
 */
package app.ui.equalizer;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;

import app.equalizer.EqualizerSettings;
import app.equalizer.EqualizerState;


public final class EqualizerViewModel extends ViewModel {
	public final EqualizerSettings settings;
	public final StateFlow<EqualizerState> presetFlow;

	public EqualizerViewModel(EqualizerSettings equalizerSettings) {
		super();
		// A null argument throws here, so settings is never null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(equalizerSettings, "equalizerSettings");
		this.settings = equalizerSettings;
		this.presetFlow = equalizerSettings.state;
	}

}
