/*
 * Assigns injected fonts and preferences to PlaylistDownloadStateFragment's fields. A shared
 * INSTANCE provides a value read from a feature holder.
 */
package app.ui.fragments3;

import com.google.android.gms.internal.measurement.FeatureHolder;
import com.google.android.gms.internal.measurement.FeatureValues;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.measurement.AppModule;

public final class PlaylistFragmentMembersInjector implements AppModule {
    public static final PlaylistFragmentMembersInjector INSTANCE = new PlaylistFragmentMembersInjector();

    public static void injectAppFonts(PlaylistDownloadStateFragment instance, AppFonts appFonts) {
        instance.appFonts = appFonts;
    }

    public static void injectAppPreferences(PlaylistDownloadStateFragment instance, AppPreference appPreferences) {
        instance.appPreferences = appPreferences;
    }

    // Reads the current value from the shared feature holder.
    @Override
    public Object provide() {
        // Casts the holder's current value to FeatureValues, so a supplier holding another type
        // throws ClassCastException.
        return ((FeatureValues) FeatureHolder.instance.supplier.value).featureValue();
    }
}
