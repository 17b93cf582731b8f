/*
 * One-method callback that receives the dialog whose appearance changed.
 */
package app.dialog;

public interface AppearanceListener {
    void onAppearanceChanged(AppearanceFragment dialog);
}
