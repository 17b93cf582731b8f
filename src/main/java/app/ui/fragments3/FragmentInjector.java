/*
 * Declares the injection entry point that BaseHiltFragment calls on its generated component for a
 * CloneActionDelegate.
 */
package app.ui.fragments3;

public interface FragmentInjector {
    void inject(CloneActionDelegate fragment);
}
