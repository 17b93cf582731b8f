package app.ui.equalizer;

import androidx.media3.common.PlaybackException;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import f3.y_2;

public final class EqualizerCallbackBinder implements y_2.a_2 {
	public final Object value;

	public EqualizerCallbackBinder(EqualizerFragment fragment) {
		this.value = fragment;
	}

	@Override
	public void invoke(Object listener) {
		// The stored value must be an PlaybackException or this cast fails.
		PlaybackException argument = (PlaybackException) this.value;
		((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).m(argument);
	}

	public EqualizerCallbackBinder(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime source, PlaybackException value) {
		// The source argument is not kept.
		this.value = value;
	}
}
