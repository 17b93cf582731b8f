/*
 * Contract that the fragment's generated component is cast to for injecting an AuthMethodFragment.
 */
package auth;

import com.valnodex.ui.views.activity_auth.AuthMethodFragment;

public interface AuthMethodFragmentInjector {
    void inject(AuthMethodFragment fragment);
}
