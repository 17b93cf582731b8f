/*
 * Declares a single inject method taking a LyricsFragment.
 */
package app.dialog;

public interface ConfirmDialogInjector {
    void inject(LyricsFragment toast);
}
