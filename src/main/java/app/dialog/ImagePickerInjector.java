/*
 * Declares a single inject method taking a FontPreviewFragment.
 */
package app.dialog;

public interface ImagePickerInjector {
    void inject(FontPreviewFragment feature);
}
