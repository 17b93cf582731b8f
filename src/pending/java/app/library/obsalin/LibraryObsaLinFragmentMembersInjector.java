/*
 * Gives the injection code static setters that write the fragment's dependencies straight into its
 * public fields, plus a shared singleton.
 */
package app.library.obsalin;

import com.google.android.gms.internal.measurement.de_2;
import com.google.android.gms.internal.measurement.ee_2;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.core.AppFonts;
import downloads.DownloadManager;

import app.measurement.m0_2;
import app.measurement.o3_2;

public final class LibraryObsaLinFragmentMembersInjector implements m0_2 {
    public static final LibraryObsaLinFragmentMembersInjector INSTANCE = new LibraryObsaLinFragmentMembersInjector();

    /**
     * These setters must run before the fragment's getAppFonts and getAppPreference are called, or
     * those getters throw.
     */
    public static void injectAppFonts(LibraryObsaLinFragment libraryObsaLinFragment, AppFonts appFonts) {
        libraryObsaLinFragment.appFonts = appFonts;
    }

    public static void injectAppPreference(LibraryObsaLinFragment libraryObsaLinFragment, AppPreference appPreference) {
        libraryObsaLinFragment.appPreference = appPreference;
    }

    public static void injectDownloadManager(LibraryObsaLinFragment libraryObsaLinFragment, DownloadManager downloadManager) {
        libraryObsaLinFragment.downloadManager = downloadManager;
    }

    /**
     * Only dereferences the fragment, so a null argument fails here.
     */
    public static void checkFragment(LibraryObsaLinFragment libraryObsaLinFragment) {
        libraryObsaLinFragment.getClass();
    }

    @Override
    public Object a() {
        List list = o3_2.a;
        return ((ee_2) de_2.l.k.k).a();
    }
}
