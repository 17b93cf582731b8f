package app.ui.equalizer;

import android.view.View;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

import result.dispatch.a1_2;
import result.dispatch.v_2;

public final class EqualizerBackClickListener implements View.OnClickListener {
	public final EqualizerFragment fragment;

	public EqualizerBackClickListener(EqualizerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		// Does nothing when the fragment is detached or the activity has no helper.
		v_2 activity = this.fragment.getActivity();
		if (activity != null) {
			a1_2 actionBarHelper = activity.b();
			if (actionBarHelper != null) {
				actionBarHelper.c();
			}
		}
	}
}
