package app.component;

/**
 * Immutable pair of the app component and an activity component.
 */
public final class ComponentPair {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentPair(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
