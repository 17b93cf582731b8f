/*
 * Toggles the doNotShowAgain checkbox of an AccountVerificationFragment and stores the new value
 * in preferences under "do_not_show_verification_again".
 */
package verification;

import android.view.View;

import com.valnodex.data.remote.ping.BooleanPreferenceWriter;

public final class CheckboxToggleListener implements View.OnClickListener {
    public final AccountVerificationFragment fragment;

    public CheckboxToggleListener(AccountVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        boolean newState = this.fragment.getBinding().doNotShowAgain.isChecked();
        // The value is inverted before both the view update and the save, so both get the same
        // value: a checked box becomes unchecked and false is saved.
        newState = !newState;
        this.fragment.getBinding().doNotShowAgain.setChecked(newState);
        BooleanPreferenceWriter.saveBoolean(this.fragment.getViewModel().getAppPreference().prefs, "do_not_show_verification_again", newState);
    }
}
