package app.component;

/**
 * Owns the session provider and pairs itself with the AppComponent.
 */
public final class ActivityComponentImpl
extends BaseFeatureComponent {
    public final ActivityComponentImpl self;
    public final AppComponent appComponent;
    public final hj.d_2<yi.a_2> sessionProvider;

    public ActivityComponentImpl(AppComponent appComponent) {
        super();
        this.self = this;
        this.appComponent = appComponent;
        // The factory is wrapped once at construction, so every call to a() goes through the same
        // wrapped provider.
        this.sessionProvider = hj.b_2.a(new ProviderFactory<>());
    }

    @Override
    public final yi.a_2 a() {
        return this.sessionProvider.get();
    }

    @Override
    public final ComponentPair b() {
        // Each call returns a new pair over the same two components.
        return new ComponentPair(this.appComponent, this.self);
    }

    // Creates a new retained lifecycle on every call
    public static final class ProviderFactory<T> implements hj.d_2<T> {
        @Override
        public final T get() {
            return (T) new cj.e_2();
        }
    }
}
