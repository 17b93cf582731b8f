package app.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The service component builder: PlaybackService's injector is built over the shared component
 * (the service is not kept).
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

    public final AppComponent component;

    public ServiceComponentBuilderImpl(AppComponent componentImpl) {
        this.component = componentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
        // The service is not stored, so build depends only on the component.
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Each build makes a new injector, and all of them share the one AppComponent.
        return new PlaybackServiceInjector(component);
    }
}
