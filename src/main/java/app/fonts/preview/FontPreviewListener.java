/*
 * Callback interface with one method that receives a FontPreviewFragment.
 */
package app.fonts.preview;

public interface FontPreviewListener {

    void onPreviewReady(FontPreviewFragment previewFragment);
}
