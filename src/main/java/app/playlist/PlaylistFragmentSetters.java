/*
 * Static helpers that write MyPlaylistsFragment's injected fields directly.
 */
package app.playlist;

import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

public final class PlaylistFragmentSetters {
    public static void setAppFonts(MyPlaylistsFragment myPlaylistsFragment, AppFonts appFonts) {
        myPlaylistsFragment.appFonts = appFonts;
    }

    public static void setAppPreference(MyPlaylistsFragment myPlaylistsFragment, AppPreference appPreference) {
        myPlaylistsFragment.appPreference = appPreference;
    }

    public static void requireFragmentClass(MyPlaylistsFragment myPlaylistsFragment) {
        // getClass on a null fragment throws NullPointerException, so this call only checks for
        // null.
        myPlaylistsFragment.getClass();
    }
}
