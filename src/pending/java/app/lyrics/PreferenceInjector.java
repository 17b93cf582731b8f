/*
 * Singleton that implements AppModule's isEnabled by reading a boolean flag and boxing it. It also
 * provides static setters that store AppFonts and AppPreference into a SongInfoFragment's fields.
 */
package app.lyrics;

import app.core.AppFonts;
import app.measurement.AppModule;

import com.google.android.gms.internal.measurement.sc_2;
import com.google.android.gms.internal.measurement.tc_2;
import com.valnodex.utils.AppPreference;

public final class PreferenceInjector implements AppModule {
    public static final PreferenceInjector INSTANCE = new PreferenceInjector();

    @Override
    public Object isEnabled() {
        boolean enabled = ((tc_2) sc_2.l.k.k).a();
        return new Boolean(enabled);
    }

    /**
     * Both setters assign the fields directly, and SongInfoFragment.onCreateView throws unless
     * both have run first.
     */
    public static void setAppFonts(SongInfoFragment fragment, AppFonts arg) {
        fragment.appFonts = arg;
    }

    public static void setAppPreferences(SongInfoFragment fragment, AppPreference arg) {
        fragment.appPreferences = arg;
    }
}
