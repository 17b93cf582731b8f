/*
 * Function0 that picks its action by caseId and casts target to match. Case 0 emits a player reset
 * event on the view model and returns Unit. Case 1 inflates and returns the phone verification
 * binding. Any other value returns a Boolean computed from the target's field a.
 */
package app.mainactivity;

import app.playback.events.PlayerAction;
import app.ui.binding.PhoneVerificationBinding;
import verification.PhoneNumberVerificationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final int caseId;
    public final Object target;

    public SwitchedAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            // A target whose type does not match caseId fails with ClassCastException.
            case 0:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                mainViewModel.emitEvent(new PlayerAction.OnReset());
                return Unit.INSTANCE;
            case 1:
                PhoneNumberVerificationFragment thisFragment = (PhoneNumberVerificationFragment) this.target;
                return PhoneVerificationBinding.inflate(thisFragment.getLayoutInflater());
            default:
                s5.o0_2 sessionInfo = (s5.o0_2) this.target;
                String str = sessionInfo.a;
                // Returns false when a is null, without calling s5.o0_2.v.d; otherwise it returns
                // that call's result, boxed as a Boolean.
                return str != null && s5.o0_2.v.d(str);
        }
    }
}
