/*
 * Click handler chosen by type. Type 0 asks the AccountVerificationFragment's view model to send
 * an email verification code with a null argument. Any other type dismisses a SimpleConfirmDialog.
 * The owner must match the type, or the cast throws ClassCastException.
 */
package verification;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.SimpleConfirmDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public DialogClickListener(Fragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                AccountVerificationFragment fragment = (AccountVerificationFragment)this.owner;
                fragment.getViewModel().sendEmailVerificationCode(null);

                return;
            }
            default: {
                SimpleConfirmDialog dialog = (SimpleConfirmDialog)this.owner;
                dialog.dismiss();
            }
        }
    }
}
