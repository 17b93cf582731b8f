/*
 * Declares a single inject method taking a CallbackDialogFragment.
 */
package app.dialog;

public interface SheetFragmentInjector {
    void inject(CallbackDialogFragment toast);
}
