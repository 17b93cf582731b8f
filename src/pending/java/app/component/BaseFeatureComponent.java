package app.component;

/**
 * Combines the interfaces that ActivityComponentImpl must implement.
 */
public abstract class BaseFeatureComponent
implements zi.a_2,
    dj.a_2.a_3,
    dj.c_2.c_3,
    gj.a_2 {
}
