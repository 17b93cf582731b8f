/*
 * Handles the apply button of a TextInputDialog. It reads the discountCode text, and when that
 * text is non-empty it calls onSubmit and then dismisses the dialog. Empty text does nothing at
 * all: there is no message, and the dialog stays open.
 */
package app.fonts.preview;

import android.view.View;

import app.ui.binding.DialogFragmentApplyDiscountBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util.FileNameUtils;

public final class TextInputSubmitListener implements View.OnClickListener {
    public final TextInputDialog dialog;

    public TextInputSubmitListener(TextInputDialog textInputDialog) {
        this.dialog = textInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextInputDialog textInputDialog = this.dialog;
        DialogFragmentApplyDiscountBinding dialogFragmentApplyDiscountBinding = textInputDialog.binding;
        if (dialogFragmentApplyDiscountBinding == null) {
            // binding is set in onCreateView, before this listener is attached, so this branch is
            // reached only if the dialog was never given a view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String code = FileNameUtils.textOf(dialogFragmentApplyDiscountBinding.discountCode);
        if (code.length() > 0) {
            // onSubmit runs before dismiss, so the callback sees the dialog still open.
            textInputDialog.onSubmit.invoke(code);
            textInputDialog.dismiss();
        }
    }
}
