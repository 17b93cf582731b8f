/*
 * Confirm handler for CallbackDialogFragment: it invokes onConfirm first and only then dismisses,
 * so the callback runs before the dialog closes.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CallbackDialogFragment dialog;

    public ConfirmClickListener(CallbackDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CallbackDialogFragment dialog = this.dialog;
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }
}
