/*
 * Static setters that each store one injected dependency into one field of SettingQualityFragment
 * or PlaylistActionDelegate, plus a shared singleton that implements AppModule. Each setter only
 * assigns the given value, so a null argument is stored as is.
 */
package ui.actions;

import com.google.android.gms.internal.measurement.lc_2;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;
import com.valnodex.utils.AppPreference;

import java.util.List;

import app.playback.StreamUrlManager;

import ui.hilt.PlaylistActionDelegate;

import app.measurement.AppModule;
import app.measurement.AppModuleDefaults;

import services.SharedDependency;

// Field injectors for the quality settings fragment and the playlist menu.
public final class SettingQualityModule implements AppModule {
    /**
     * Single shared instance; the class has no instance fields.
     */
    public static final SettingQualityModule INSTANCE = new SettingQualityModule();

    public static void injectSettingQualityDependency(SettingQualityFragment fragment, SharedDependency sharedDependency) {
        fragment.sharedDependency = sharedDependency;
    }

    public static void injectPlaylistDependency(PlaylistActionDelegate playlistActionDelegate, SharedDependency sharedDependency) {
        playlistActionDelegate.sharedDependency = sharedDependency;
    }

    public static void injectSettingQualityPreference(SettingQualityFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    public static void injectPlaylistPreference(PlaylistActionDelegate playlistActionDelegate, AppPreference appPreference) {
        playlistActionDelegate.appPreference = appPreference;
    }

    /**
     * The manager stored here is the one the stream quality click listeners reset after saving a
     * new quality.
     */
    public static void injectStreamUrlManager(SettingQualityFragment fragment, StreamUrlManager streamUrlManager) {
        fragment.streamUrlManager = streamUrlManager;
    }

    @Override // app.measurement.AppModule
    public Object provide() {
        List values = AppModuleDefaults.values;
        return lc_2.l.get().c();
    }
}
