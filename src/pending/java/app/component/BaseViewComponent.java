package app.component;

/**
 * Combines the view-level component interfaces.
 */
public abstract class BaseViewComponent
implements cj.b_2.b_3,
    gj.a_2 {
}
