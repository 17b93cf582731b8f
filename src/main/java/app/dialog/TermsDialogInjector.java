/*
 * Declares a single inject method taking a MessageFragment.
 */
package app.dialog;

public interface TermsDialogInjector {
    void inject(MessageFragment toast);
}
