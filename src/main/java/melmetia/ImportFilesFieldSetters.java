package melmetia;

import androidx.media3.exoplayer.ExoPlayer;

import app.core.AppFonts;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.utils.AppPreference;

/**
 * Field setters for ImportFilesFragment.
 */
public final class ImportFilesFieldSetters {

    /**
     * @param fragment    fragment instance
     * @param fontProvider app fonts provider
     */
    public static void setFontProvider(
            ImportFilesFragment fragment, AppFonts fontProvider) {
        // Each setter writes a fragment field directly; they are meant to run during injection,
        // before the fragment uses the value.
        fragment.appFonts = fontProvider;
    }

    /**
     * @param fragment   fragment instance
     * @param preference app preference
     */
    public static void setPreference(
            ImportFilesFragment fragment, AppPreference preference) {
        fragment.appPreference = preference;
    }

    /**
     * @param fragment fragment instance
     * @param player   ExoPlayer instance
     */
    public static void setPlayer(
            ImportFilesFragment fragment, ExoPlayer player) {
        fragment.player = player;
    }
}
