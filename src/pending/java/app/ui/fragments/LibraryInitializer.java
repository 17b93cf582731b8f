/*
 * Static setters write injected AppFonts and AppPreference into LibraryTabFragment's fonts and
 * preferences, the fields its onCreateView requires before it can build the view. The shared
 * instance's a() reads o3_2.a, then returns what I() yields on lc_2.l.get().
 */
package app.ui.fragments;

import com.google.android.gms.internal.measurement.lc_2;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;
import app.measurement.m0_2;
import app.measurement.o3_2;

public final class LibraryInitializer implements m0_2 {
    public static final LibraryInitializer instance = new LibraryInitializer();

    public static void setFonts(LibraryTabFragment libraryTabFragment, AppFonts appFonts) {
        libraryTabFragment.fonts = appFonts;
    }

    public static void setPreferences(LibraryTabFragment libraryTabFragment, AppPreference appPreference) {
        libraryTabFragment.preferences = appPreference;
    }

    @Override
    public Object a() {
        // Reading the field makes sure its class is initialized.
        List list = o3_2.a;
        return lc_2.l.get().I();
    }
}
