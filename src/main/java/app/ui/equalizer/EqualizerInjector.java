/*
 * Target that BaseSettingFragment casts its generated component to when injecting.
 */
package app.ui.equalizer;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;

public interface EqualizerInjector {
	void inject(EqualizerFragment fragment);
}
