/*
 * Static setters that write the fonts and preference dependencies straight into an
 * EnterVerificationCodeFragment's fields, one field per method.
 */
package verification;

import com.valnodex.utils.AppPreference;

public final class ActivityInjectionHelper {
    public static void setRemoteSource(EnterVerificationCodeFragment fragment, app.core.AppFonts specializationClass) {
        fragment.appFonts = specializationClass;
    }

    public static void setPreference(EnterVerificationCodeFragment fragment, AppPreference specializationClass) {
        fragment.appPreference = specializationClass;
    }
}
