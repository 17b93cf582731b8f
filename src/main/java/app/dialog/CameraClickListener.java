/*
 * Click handler that reports the camera as the chosen image source.
 */
package app.dialog;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {

    public final FontPreviewFragment dialog;

    public CameraClickListener(FontPreviewFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The choice goes to the callback before the dialog is dismissed.
        dialog.callback.invoke(ImageSource.Camera);
        dialog.dismiss();
    }

}
