/*
 * Declares a single inject method taking a SimpleCardFragment.
 */
package app.dialog;

public interface InfoDialogInjector {
    void inject(SimpleCardFragment toast);
}
