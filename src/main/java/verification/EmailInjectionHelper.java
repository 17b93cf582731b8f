package verification;

import com.valnodex.utils.AppPreference;

/**
 * Static setters that write the fonts and preference dependencies straight into an
 * AccountVerificationFragment's fields, one field per method.
 */
public final class EmailInjectionHelper {
    public static void setRemoteSource(AccountVerificationFragment fragment, app.core.AppFonts specializationClass) {
        fragment.appFonts = specializationClass;
    }

    public static void setPreference(AccountVerificationFragment fragment, AppPreference specializationClass) {
        fragment.appPreference = specializationClass;
    }
}
