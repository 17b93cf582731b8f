package app.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Builds providers keyed by an integer.
 */
public final class ProviderFactory {

    /**
     * i is passed unchanged to SwitchingProvider, and the result is wrapped by DoubleCheck.provider
     * (one instance per component: the app-scoped bindings are singletons).
     */
    public static <T> Provider<T> createProvider(AppComponent componentImpl, int i) {
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(componentImpl, i));
    }
}
