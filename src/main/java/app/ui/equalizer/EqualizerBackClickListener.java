/*
 * Forwards a tap to the host activity's back-pressed dispatcher, so registered back callbacks run
 * as on a system back.
 */
package app.ui.equalizer;

import android.view.View;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import androidx.fragment.app.FragmentActivity;

public final class EqualizerBackClickListener implements View.OnClickListener {
	public final EqualizerFragment fragment;

	public EqualizerBackClickListener(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		FragmentActivity activity = this.fragment.getActivity();
		// getActivity is null while the fragment is detached; the tap is then ignored.
		if (activity != null) {
			activity.getOnBackPressedDispatcher().onBackPressed();
		}
	}
}
