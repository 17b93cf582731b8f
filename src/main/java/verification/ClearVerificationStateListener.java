/*
 * On click, sets startPhoneNumberVerification to TRUE in the view model's UI state and leaves
 * every other field as it is.
 */
package verification;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

public final class ClearVerificationStateListener implements View.OnClickListener {
    public final AccountVerificationFragment fragment;

    public ClearVerificationStateListener(AccountVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        MutableStateFlow stateFlow = this.fragment.getViewModel().getUiState();

        Object oldState;
        // Retries until no other writer has changed the state between the read and compareAndSet.
        // Mask 130815 is 131071 minus 256, so only the startPhoneNumberVerification bit is clear.
        do {
            oldState = stateFlow.getValue();
        } while(!stateFlow.compareAndSet(oldState, VerificationState.copyState((VerificationState)oldState, false, false, (String)null, (String)null, (String)null, (Integer)null, false, Boolean.TRUE, (Boolean)null, (Boolean)null, (Long)null, (Boolean)null, (Boolean)null, (Boolean)null, false, 130815)));

    }
}
