/*
 * Click handler that reports the gallery as the chosen image source and then closes the dialog.
 */
package app.dialog;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {

    public final FontPreviewFragment dialog;

    public GalleryClickListener(FontPreviewFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.callback.invoke(ImageSource.Gallery);
        dialog.dismiss();
    }

}
