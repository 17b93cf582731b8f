/*
 * Static setters that store injected fonts and preferences on a UserAlbumsFragment. checkInstance
 * only dereferences the fragment, so a null fragment throws.
 */
package app.albums;

import app.core.AppFonts;

import com.valnodex.utils.AppPreference;

public final class UserAlbumsFragmentMembers {
    public static void injectAppFonts(UserAlbumsFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void injectAppPreference(UserAlbumsFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    public static void checkInstance(UserAlbumsFragment fragment) {
        fragment.getClass();
    }
}
