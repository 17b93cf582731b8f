/*
 * Static helpers that set the fragment's appFonts and appPreference fields from outside, plus a
 * shared singleton that implements m0_2.
 */
package app.library.playlist;

import com.google.android.gms.internal.measurement.ic_2;
import com.google.android.gms.internal.measurement.jc_2;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;
import app.measurement.m0_2;
import app.measurement.o3_2;

public final class FragmentInjector implements m0_2 {
    public static final FragmentInjector INSTANCE = new FragmentInjector();

    public static void injectAppFonts(UserPlaylistsFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void injectAppPreference(UserPlaylistsFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    /**
     * getClass() throws NullPointerException when fragment is null, so this call only checks that
     * an instance was passed.
     */
    public static void requireFragment(UserPlaylistsFragment fragment) {
        fragment.getClass();
    }

    @Override
    public Object a() {
        List flags = o3_2.a;
        return ((jc_2) ic_2.l.k.k).a();
    }
}
