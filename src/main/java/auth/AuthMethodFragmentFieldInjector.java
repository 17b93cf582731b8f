/*
 * Static setters, one per field, that write the database, fonts, preference and session
 * dependencies straight into an AuthMethodFragment.
 */
package auth;

import app.core.AppFonts;
import app.core.AuthManager;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.ui.views.activity_auth.AuthMethodFragment;
import com.valnodex.utils.AppPreference;

public final class AuthMethodFragmentFieldInjector {
    public static void injectAppDatabase(AuthMethodFragment fragment, AppDatabase appDatabase) {
        fragment.appDatabase = appDatabase;
    }

    public static void injectAppFonts(AuthMethodFragment fragment, AppFonts appFonts) {
        fragment.appFonts = appFonts;
    }

    public static void injectAppPreference(AuthMethodFragment fragment, AppPreference appPreference) {
        fragment.appPreference = appPreference;
    }

    public static void injectNoOp(AuthMethodFragment fragment) {
        // Nothing is assigned here.
    }

    /**
     * The AuthManager argument is stored in the field named sessionManager.
     */
    public static void injectSessionManager(AuthMethodFragment fragment, AuthManager authManager) {
        fragment.sessionManager = authManager;
    }
}
