/*
 * Click handler that closes the image-source dialog without passing any choice to its callback.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final FontPreviewFragment dialog;

    public DismissClickListener(FontPreviewFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
