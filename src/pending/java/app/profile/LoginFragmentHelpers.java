/*
 * Static setters that assign a LoginFragment's stateHolder and appPreference fields, plus a
 * single-byte test.
 */
package app.profile;

import app.core.AppFonts;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.utils.AppPreference;

public final class LoginFragmentHelpers {
    public static final void setStateHolder(LoginFragment loginFragment, AppFonts appFonts) {
        loginFragment.stateHolder = appFonts;
    }

    public static final void setAppPreference(LoginFragment loginFragment, AppPreference appPreference) {
        loginFragment.appPreference = appPreference;
    }

    /**
     * True for signed bytes above -65, meaning outside 0x80 to 0xBF: 0xBF is -65 and fails, while
     * 0xC0 is -64 and passes.
     */
    public static final boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
