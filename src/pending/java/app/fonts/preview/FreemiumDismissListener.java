/*
 * Close-button listener for FreemiumDialog. On click it calls the dialog's i0 with both arguments
 * false and does nothing else.
 */
package app.fonts.preview;

import android.view.View;

public final class FreemiumDismissListener implements View.OnClickListener {
    public final FreemiumDialog dialog;

    public FreemiumDismissListener(FreemiumDialog freemiumDialog) {
        this.dialog = freemiumDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.i0(false, false);
    }
}
