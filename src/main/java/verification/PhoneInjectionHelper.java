package verification;

import com.valnodex.utils.AppPreference;

/**
 * Static setters that write the fonts and preference dependencies straight into a
 * PhoneNumberVerificationFragment's fields, one field per method.
 */
public final class PhoneInjectionHelper {

    public static void setRemoteSource(PhoneNumberVerificationFragment fragment, app.core.AppFonts specializationClass) {
        fragment.appFonts = specializationClass;
    }

    public static void setPreference(PhoneNumberVerificationFragment fragment, AppPreference specializationClass) {
        fragment.appPreference = specializationClass;
    }
}
