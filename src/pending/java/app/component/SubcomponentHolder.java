package app.component;

/**
 * Keeps the AppComponent and the AppComponentImpl that created it.
 */
public final class SubcomponentHolder {
    public final AppComponent appComponent;
    public final AppComponentImpl component;

    public SubcomponentHolder(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, AppComponentImpl component) {
        super();
        this.appComponent = appComponent;
        this.component = component;
    }
}
