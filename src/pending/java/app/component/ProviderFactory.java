package app.component;

/**
 * Builds providers keyed by an integer.
 */
public final class ProviderFactory {

    /**
     * i is passed unchanged to SwitchingProvider, and the result is wrapped by hj.b_2.a.
     */
    public static hj.d_2 createProvider(AppComponent componentImpl, int i) {
        return hj.b_2.a(new AppComponent.SwitchingProvider<>(componentImpl, i));
    }
}
