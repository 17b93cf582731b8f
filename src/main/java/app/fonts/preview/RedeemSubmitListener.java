/*
 * Handles the apply button of a RedeemCodeDialog. It reads the text from the dialog's discountCode
 * field. Empty text shows a short enter_code toast and leaves the dialog open. Any other text is
 * passed to onRedeem, and then the dialog is dismissed.
 */
package app.fonts.preview;

import android.view.View;
import android.widget.Toast;

import app.ui.binding.ApplyGiftCodeBinding;

import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.FileNameUtils;

public final class RedeemSubmitListener implements View.OnClickListener {
    public final RedeemCodeDialog dialog;

    public RedeemSubmitListener(RedeemCodeDialog redeemCodeDialog) {
        this.dialog = redeemCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RedeemCodeDialog redeemCodeDialog = this.dialog;
        ApplyGiftCodeBinding applyGiftCodeBinding = redeemCodeDialog.binding;
        if (applyGiftCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String code = FileNameUtils.textOf(applyGiftCodeBinding.discountCode);
        // Only the length is tested, so any text that FileNameUtils.textOf returns with at least
        // one character is submitted.
        if (code.length() <= 0) {
            Toast.makeText(redeemCodeDialog.requireContext(), redeemCodeDialog.getString(R.string.enter_code), Toast.LENGTH_SHORT).show();
        } else {
            // The callback runs while the dialog is still showing; dismiss follows only after it
            // returns.
            redeemCodeDialog.onRedeem.invoke(code);
            redeemCodeDialog.dismiss();
        }
    }
}
