package app.component;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the application injector with the activity entry-point interfaces.
 * (The service builder entry point joins with PlaybackService, VerificationActivity.ComponentEntryPoint
 * with VerificationActivity.)
 */
public abstract class BaseActivityComponent
implements ApplicationInjector,
    AuthActivity.ComponentProvider,
    MainActivity.ContextEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
