package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Owns the session provider and pairs itself with the AppComponent.
 */
public final class ActivityComponentImpl
extends BaseFeatureComponent {
    public final ActivityComponentImpl self;
    public final AppComponent appComponent;
    public final Provider<ActivityRetainedLifecycle> sessionProvider;

    public ActivityComponentImpl(AppComponent appComponent) {
        super();
        this.self = this;
        this.appComponent = appComponent;
        // The factory is wrapped once at construction, so every call to
        // getActivityRetainedLifecycle() goes through the same wrapped provider.
        this.sessionProvider = DoubleCheck.provider(new ProviderFactory<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.sessionProvider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // Each call returns a new builder over the same two components.
        return new ComponentPair(this.appComponent, this.self);
    }

    // Creates a new retained lifecycle on every call
    public static final class ProviderFactory<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
