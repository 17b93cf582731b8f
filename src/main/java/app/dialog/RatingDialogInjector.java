/*
 * Declares a single inject method taking a ListFragment.
 */
package app.dialog;

public interface RatingDialogInjector {
    void inject(ListFragment toast);
}
