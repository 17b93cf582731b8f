/*
 * Click handler for MessageFragment's OK button: it runs the dialog's onConfirm callback when one
 * is set, skips it when null, and then closes the dialog through dismissSafely.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackClickListener implements View.OnClickListener {
    public final MessageFragment dialog;

    public CallbackClickListener(MessageFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MessageFragment dialog = this.dialog;
        Function0<Unit> onConfirm = dialog.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }

        dialog.dismissSafely();
    }
}
