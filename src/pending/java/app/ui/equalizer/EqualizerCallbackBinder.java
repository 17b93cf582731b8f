/*
 * Holds one object and, when invoked with a listener, passes that object to the listener's m
 * method.
 */
package app.ui.equalizer;

import c3.x0_2;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import f3.y_2;

public final class EqualizerCallbackBinder implements y_2.a_2 {
	public final Object value;

	public EqualizerCallbackBinder(EqualizerFragment fragment) {
		this.value = fragment;
	}

	@Override
	public void invoke(Object listener) {
		// Throws ClassCastException if the stored value is not an x0_2.
		x0_2 argument = (x0_2) this.value;
		((n3.b_2) listener).m(argument);
	}

	/**
	 * Only value is stored; source is not kept.
	 */
	public EqualizerCallbackBinder(n3.b_2.a_2 source, x0_2 value) {
		this.value = value;
	}
}
