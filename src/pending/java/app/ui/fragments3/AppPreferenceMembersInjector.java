/*
 * Static helpers assign AppFonts and AppPreference to the public fields of CloneActionDelegate and
 * ReportIssueFragment. A shared INSTANCE implements AppModule by reading a value from a flag
 * holder.
 */
package app.ui.fragments3;

import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.android.gms.internal.measurement.FlagValues;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.measurement.AppModule;
import app.report.ui.ReportIssueFragment;

public final class AppPreferenceMembersInjector implements AppModule {
    public static final AppPreferenceMembersInjector INSTANCE = new AppPreferenceMembersInjector();

    public static void injectAppFonts(CloneActionDelegate instance, AppFonts appFonts) {
        instance.appFonts = appFonts;
    }

    public static void injectAppPreferences(CloneActionDelegate instance, AppPreference appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectDetailFonts(ReportIssueFragment instance, AppFonts appFonts) {
        instance.appFonts = appFonts;
    }

    public static void injectDetailPreferences(ReportIssueFragment instance, AppPreference appPreferences) {
        instance.appPreferences = appPreferences;
    }

    // Reads the current value from the shared flag holder.
    @Override
    public Object provide() {
        // The supplier's current value is cast to FlagValues, so a supplier holding another type
        // throws ClassCastException.
        return ((FlagValues) FlagHolder.instance.supplier.value).flagValue();
    }
}
