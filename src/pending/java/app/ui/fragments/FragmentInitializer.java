/*
 * Static setters store injected AppFonts and AppPreference into a FragmentInjector's appFonts and
 * appPreferences fields. The shared instance's a() reads o3_2.a and then returns what m0() yields
 * on lc_2.l.get().
 */
package app.ui.fragments;

import com.google.android.gms.internal.measurement.lc_2;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;
import app.measurement.m0_2;
import app.measurement.o3_2;

public final class FragmentInitializer implements m0_2 {
    public static final FragmentInitializer instance = new FragmentInitializer();

    public static void setFonts(FragmentInjector injector, AppFonts appFonts) {
        injector.appFonts = appFonts;
    }

    public static void setPreferences(FragmentInjector injector, AppPreference appPreference) {
        injector.appPreferences = appPreference;
    }

    @Override 
    public Object a() {
        // Reading the field makes sure its class is initialized.
        List list = o3_2.a;
        return lc_2.l.get().m0();
    }
}
