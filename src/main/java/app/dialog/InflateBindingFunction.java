/*
 * Deferred factory for CallbackDialogFragment's lazy binding. Each invoke inflates a new
 * ConfirmDeleteBinding from the dialog's layout inflater, with no parent view, and returns it
 * untyped.
 */
package app.dialog;

import app.ui.binding.ConfirmDeleteBinding;
import kotlin.jvm.functions.Function0;

public final class InflateBindingFunction implements Function0 {
    public final CallbackDialogFragment dialog;

    public InflateBindingFunction(CallbackDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ConfirmDeleteBinding binding = ConfirmDeleteBinding.inflate(dialog.getLayoutInflater());
        return binding;
    }
}
