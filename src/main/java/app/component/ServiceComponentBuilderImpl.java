package app.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds a reference to the shared component and nothing else: the service component builder
 * (PlaybackService's injector is built over the shared component; the service is not kept).
 */
public final class ComponentHolder2 implements ServiceComponentBuilder {

    public final AppComponent component;

    public ComponentHolder2(AppComponent componentImpl) {
        this.component = componentImpl;
    }

    @Override
    public ComponentHolder2 service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new PlaybackServiceInjector(component);
    }
}
