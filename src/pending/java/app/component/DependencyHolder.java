package app.component;

/**
 * Keeps only the component. The second constructor argument is not stored.
 */
public final class DependencyHolder {

    public final AppComponent component;

    public DependencyHolder(AppComponent componentImpl, RetainedComponent switchingProvider) {
        this.component = componentImpl;
    }
}
