/*
 * Wraps one AppComponent that is fixed at construction and has no further behaviour.
 */
package app.component;

public final class ComponentHolder {
    public final AppComponent appComponent;

    public ComponentHolder(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }
}
