/*
 * Click handler chosen by type. Type 0 checks the phone number typed into a
 * PhoneNumberVerificationFragment and asks its view model to send a verification code. Any other
 * type clears the search field of a PlayListDetailFragment. The owner's class must match the type,
 * or the cast throws ClassCastException.
 */
package verification;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import util.FileNameUtils;
import util.KeyboardHelper;

public final class VerificationClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public VerificationClickListener(Fragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                PhoneNumberVerificationFragment fragment = (PhoneNumberVerificationFragment)this.owner;
                String phone = FileNameUtils.getText(fragment.getBinding().phoneNumberInput);
                // A number is sent only if it has at least 11 characters and passes both other
                // tests on this line. Anything else shows phone_number_is_wrong and sends nothing.
                if (!lk.k_2.a(phone, "") && phone.length() >= 11 && uk.o_2.q(phone, "09", false)) {
                    ((VerificationViewModel) fragment.viewModelLazy.getValue()).sendPhoneVerificationCode(phone, null);
                } else {
                    KeyboardHelper.showMessage(fragment, R.string.phone_number_is_wrong);
                }

                return;
            }
            default: {
                PlayListDetailFragment fragment = (PlayListDetailFragment)this.owner;
                fragment.getBinding().searchInput.setText("");
            }
        }
    }
}
