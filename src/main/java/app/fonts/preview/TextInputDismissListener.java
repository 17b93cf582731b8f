/*
 * Cancel-button listener that dismisses its TextInputDialog without calling onSubmit.
 */
package app.fonts.preview;

import android.view.View;

public final class TextInputDismissListener implements View.OnClickListener {
    public final TextInputDialog dialog;

    public TextInputDismissListener(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
