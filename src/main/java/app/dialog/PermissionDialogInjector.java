/*
 * Declares a single inject method taking an AppVersionFragment.
 */
package app.dialog;

public interface PermissionDialogInjector {
    void inject(AppVersionFragment toast);
}
