/*
 * Resends a verification code through the owner's view model for whichever of phone and email was
 * given, passing Boolean.TRUE as the second argument.
 */
package verification;

import android.view.View;

public final class ResendClickListener implements View.OnClickListener {
    public final String phoneNumber;
    public final EnterVerificationCodeFragment owner;
    public final String emailAddress;

    @Override
    public final void onClick(View it) {

        // The two checks are independent. With both values set, a phone code and an email code are
        // both requested; with neither set, the click does nothing.
        if (this.phoneNumber != null) {
            EnterVerificationCodeFragment fragment = this.owner;
            String phone = this.phoneNumber;
            fragment.getViewModel().sendPhoneVerificationCode(phone, Boolean.TRUE);
        }

        if (this.emailAddress != null) {
            EnterVerificationCodeFragment fragment = this.owner;
            fragment.getViewModel().sendEmailVerificationCode(Boolean.TRUE);
        }

    }

    public ResendClickListener(String phoneNumber, EnterVerificationCodeFragment owner, String emailAddress) {
        super();
        this.phoneNumber = phoneNumber;
        this.owner = owner;
        this.emailAddress = emailAddress;
    }
}
