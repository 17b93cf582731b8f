/*
 * Static helpers that each assign one collaborator, an AppFonts or an AppPreference, to a field of
 * a given EqualizerFragment.
 */
package app.ui.equalizer;

import app.core.AppFonts;

import com.valnodex.ui.views.setting.equalizer.EqualizerFragment;
import com.valnodex.utils.AppPreference;

public final class EqualizerFragmentInjector {
	public static void setSettings(EqualizerFragment instance, AppFonts appFonts) {
		instance.appFonts = appFonts;
	}

	public static void setPreferences(EqualizerFragment instance, AppPreference appPreference) {
		instance.appPreference = appPreference;
	}
}
