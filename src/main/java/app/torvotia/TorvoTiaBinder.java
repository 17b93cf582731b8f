/*
 * Static setters that store injected values in a TorvoTiaFragment's fields; injectRepository
 * stores the AppFonts instance.
 */
package app.torvotia;

import com.valnodex.ui.views.setting.player.TorvoTiaFragment;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

public final class TorvoTiaBinder {

    public static void injectRepository(TorvoTiaFragment fragment, AppFonts appFonts) {
        fragment.appFonts= appFonts;
    }

    public static void injectAppPreference(TorvoTiaFragment fragment, AppPreference appPreference) {
        fragment.appPreference= appPreference;
    }

}
