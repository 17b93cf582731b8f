/*
 * Cancel handler for CallbackDialogFragment that only dismisses it and never calls onConfirm.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final CallbackDialogFragment dialog;

    public DismissClickListener2(CallbackDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
