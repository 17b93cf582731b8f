/*
 * Click handler chosen by type. Type 0 submits the code typed into an
 * EnterVerificationCodeFragment for the phone flow, the email flow or both. For each flow it first
 * sets submitButtonState to false in the view model's UI state, then hands a confirm action for
 * the code to ja.a_2.f with the view model's scope. Type 1 toggles selection of all songs in a
 * LibrarySongsFragment, and any other type reaches the MessageDialog call at the end.
 */
package verification;

import adapters.SongAdapter;

import al.v0_2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;

import dialogs.MessageDialog;

import ui.library.songs.LibrarySongsFragment;

import util.FileNameUtils;
import util.KeyboardHelper;

import xk.y0_2;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public VerifyCodeClickListener(Fragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        EnterVerificationCodeFragment codeFragment;
        String otp;
        switch (this.type) {
            case 0:
                codeFragment = (EnterVerificationCodeFragment)this.fragment;
                otp = FileNameUtils.getText(codeFragment.getBinding().otpView);
                // Only codes of five or more characters are submitted. Shorter ones, including the
                // empty code, show enter_verify_code.
                if (otp.length() != 0 && otp.length() >= 5) {
                    VerificationViewModel viewModel;
                    if (codeFragment.isPhoneFlow) {
                        viewModel = codeFragment.getViewModel();

                        // disable the submit button before confirming the code
                        v0_2 stateFlow = viewModel.uiState;
                        // Retries until stateFlow.a accepts the old state and its copy. Mask
                        // 130943 is 131071 minus 128, so only submitButtonState changes, and it
                        // becomes false.
                        while (true){
                            VerificationState oldState = (VerificationState) stateFlow.getValue();
                            if (stateFlow.a(oldState, VerificationState.copyState(oldState, false, false, (String)null, (String)null, (String)null, (Integer)null, false, (Boolean)null, (Boolean)null, (Boolean)null, (Long)null, (Boolean)null, (Boolean)null, (Boolean)null, false, 130943)))
                                break;
                        }

                        ja.a_2.f(ViewModelKt.getViewModelScope(viewModel), null, new ConfirmPhoneCodeAction(viewModel, otp, null), 3);
                    }

                    // This check is not an else: when both flags are set, both confirm actions are
                    // handed on with the same code.
                    if (codeFragment.isEmailFlow) {
                        viewModel = codeFragment.getViewModel();

                        v0_2 stateFlow = viewModel.uiState;
                        while (true){
                            VerificationState oldState = (VerificationState) stateFlow.getValue();
                            if (stateFlow.a(oldState, VerificationState.copyState(oldState, false, false, (String)null, (String)null, (String)null, (Integer)null, false, (Boolean)null, (Boolean)null, (Boolean)null, (Long)null, (Boolean)null, (Boolean)null, (Boolean)null, false, 130943)))
                                break;
                        }
                        xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                        fl.c_2 defaultDispatcher = y0_2.a;
                        ja.a_2.f(viewModelScope, fl.b_2.k, new ConfirmEmailCodeAction(viewModel, otp, null), 2);
                    }
                } else {
                    KeyboardHelper.showMessage(codeFragment, R.string.enter_verify_code);
                }

                return;
            case 1:
                LibrarySongsFragment songsFragment = (LibrarySongsFragment)this.fragment;
                SongAdapter adapter = songsFragment.songAdapter;
                // A null songAdapter leads to lk.k_2.j with the property name and then a throw, so
                // toggleSelectAll is never called on null.
                if (adapter == null) {
                    lk.k_2.j("songAdapter");
                    throw null;
                }

                adapter.toggleSelectAll();
                return;
        }

        // Reached only for types other than 0 and 1, which return earlier; the fragment must then
        // be a MessageDialog.
        MessageDialog dialog = (MessageDialog)this.fragment;
        dialog.i0(false, false);

    }

}
