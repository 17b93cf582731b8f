package app.component;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the application injector with the activity entry-point interfaces.
 * (The service builder entry point joins with PlaybackService.)
 */
public abstract class BaseActivityComponent
implements ApplicationInjector,
    AuthActivity.ComponentProvider,
    MainActivity.ContextEntryPoint,
    VerificationActivity.ComponentEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
