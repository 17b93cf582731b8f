/*
 * Contract that the activity's generated component is cast to for injecting an AuthActivity.
 */
package auth;

import com.valnodex.ui.views.activity_auth.AuthActivity;

public interface AuthActivityInjector {
    void inject(AuthActivity activity);
}
