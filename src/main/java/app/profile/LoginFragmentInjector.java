/*
 * Type that LoginBaseFragment casts its generated component to, in order to inject a LoginFragment
 * on attach.
 */
package app.profile;

import com.valnodex.ui.views.activity_auth.login.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment loginFragment);
}
