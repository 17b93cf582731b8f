package app.component;

/**
 * Holds a reference to the shared component and nothing else.
 */
public final class ComponentHolder2 {

    public final AppComponent component;

    public ComponentHolder2(AppComponent componentImpl) {
        this.component = componentImpl;
    }
}
