/*
 * Abstract base that joins the application injector with entry points for the auth, main and
 * verification activities, the fragment context fix flag, and the retained-component and
 * service-component builders. It declares no members, so a concrete subclass must supply every
 * method of these interfaces.
 */
package app.component;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent
implements ApplicationInjector,
    AuthActivity.ComponentProvider,
    MainActivity.ContextEntryPoint,
    VerificationActivity.ComponentEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
