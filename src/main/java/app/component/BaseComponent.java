package app.component;

import app.mainactivity.MainActivityConsumer;

import auth.AuthActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import verification.VerificationMarker;

/**
 * Combines the injector and entry-point interfaces that AppComponentImpl must implement.
 * (MyLibraryActivity's app.mylibrary.ActivityCallback joins with that screen.)
 */
public abstract class BaseComponent
implements ActivityComponent,
    AuthActivityInjector,
    MainActivityConsumer,
    VerificationMarker,
    app.mylibrary.ActivityCallback,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
