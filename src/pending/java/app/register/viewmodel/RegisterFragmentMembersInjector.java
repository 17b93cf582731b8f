/*
 * Provides static setters that write an AppFonts and an AppPreference straight into a
 * RegisterFragment's fields, plus a shared INSTANCE.
 */
package app.register.viewmodel;

import com.google.android.gms.internal.measurement.lc_2;
import com.valnodex.ui.views.activity_auth.register.RegisterFragment;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;

import app.measurement.m0_2;
import app.measurement.o3_2;

public final class RegisterFragmentMembersInjector implements m0_2 {
    public static final RegisterFragmentMembersInjector INSTANCE = new RegisterFragmentMembersInjector();

    /**
     * Sets only the fragment's appFonts field; no other field is touched.
     */
    public static void injectNavigator(RegisterFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    /**
     * Writes appPreference directly, so it must run before the fragment reads its preferences.
     */
    public static void injectPreference(RegisterFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    @Override
    public Object a() {
        List<?> list = o3_2.a;
        return lc_2.l.get().e();
    }
}
