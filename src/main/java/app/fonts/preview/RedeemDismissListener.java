/*
 * Click listener for the redeem dialog's cancel button. It dismisses the RedeemCodeDialog it was
 * built with and never calls onRedeem.
 */
package app.fonts.preview;

import android.view.View;

public final class RedeemDismissListener implements View.OnClickListener {
    public final RedeemCodeDialog dialog;

    public RedeemDismissListener(RedeemCodeDialog redeemCodeDialog) {
        this.dialog = redeemCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
