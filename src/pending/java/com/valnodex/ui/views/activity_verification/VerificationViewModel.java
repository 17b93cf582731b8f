/*
 * Holds verification screen state in a MutableValueFlow and exposes it to observers only through a
 * ReadOnlyValueFlow wrapper. submitVerification and verifyCode each write a new state with a
 * compareAndSet retry loop, then launch their action in viewModelScope. Because the write comes
 * first, each action starts after its state update is in place. resetState only writes the state
 * and launches nothing.
 */
package com.valnodex.ui.views.activity_verification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.data.remote.verification.VerificationApi;

import coroutines.CoroutineLauncher;

import dispatch.CoroutineDispatchers;

import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

import javax.xml.validation.f_2;

import preferences.AppPreference;

import verification.SubmitVerificationAction;
import verification.VerificationUiState;
import verification.VerifyCodeAction;

public final class VerificationViewModel extends ViewModel {
    public final AppPreference appPreference;
    public final VerificationApi verificationApi;
    public final MutableValueFlow mutableState;
    public final ReadOnlyValueFlow uiState;

    /**
     * The initial VerificationUiState is stored before uiState is built around the same flow, so
     * that value is the first one observers see.
     */
    public VerificationViewModel(AppPreference appPreference, VerificationApi verificationApi) {
        f_2.q(appPreference, "appPreference");
        f_2.q(verificationApi, "verificationApi");
        this.appPreference = appPreference;
        this.verificationApi = verificationApi;
        MutableValueFlow state = f_2.b(new VerificationUiState(false, false, false, null, null, null, null, true, null, null, null, null, null, null, null, null, false));
        this.mutableState = state;
        this.uiState = new ReadOnlyValueFlow(state);
    }

    public final void submitVerification(Boolean isLoading) {
        // isLoading is not read here. It is handed unchanged to SubmitVerificationAction.
        MutableValueFlow state = mutableState;
        // Retry until the state update is applied atomically.
        while (true) {
            Object oldValue = state.getValue();
            VerificationUiState oldState = (VerificationUiState) oldValue;
            if (state.compareAndSet(oldValue, VerificationUiState.copy(oldState, false, false, false, null, null, null, null, false, null, true, null, null, null, null, null, null, false, 130431))) {
                break;
            }
        }

        // Runs the action on CoroutineDispatchers.background, whereas verifyCode passes null for
        // the dispatcher argument.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.background, new SubmitVerificationAction(this, isLoading, null), 2);
    }

    public final void resetState() {
        MutableValueFlow state = mutableState;
        while (true) {
            Object oldValue = state.getValue();
            VerificationUiState oldState = (VerificationUiState) oldValue;
            if (state.compareAndSet(oldValue, VerificationUiState.copy(oldState, false, false, false, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 130975))) {
                return;
            }
        }
    }

    /**
     * code and forceRefresh go unchecked to VerifyCodeAction. The state write before the launch
     * matches the one in resetState except for its final argument.
     */
    public final void verifyCode(String code, Boolean forceRefresh) {
        MutableValueFlow state = mutableState;
        while (true) {
            Object oldValue = state.getValue();
            VerificationUiState oldState = (VerificationUiState) oldValue;
            if (state.compareAndSet(oldValue, VerificationUiState.copy(oldState, false, false, false, null, null, null, null, false, null, null, null, null, null, null, null, null, false, 130943))) {
                break;
            }
        }

        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new VerifyCodeAction(this, code, forceRefresh, null), 3);
    }
}
