package app.component;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;

/**
 * Combines the application injector with the activity entry-point interfaces.
 */
public abstract class BaseActivityComponent
implements ApplicationInjector,
    AuthActivity.ComponentProvider,
    MainActivity.ContextEntryPoint,
    VerificationActivity.ComponentEntryPoint,
    aj.a_2.a_3,
    dj.c_2.a_2,
    dj.g_2.a_2,
    gj.a_2 {
}
