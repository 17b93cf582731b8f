package verification;

import com.valnodex.R;

import ui.ViewUtils;

@ck.e_2(
        f = "EnterVerificationCodeFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.valnodex.ui.views.activity_verification.EnterVerificationCodeFragment$showAndDispatch$1"
)
public final class SecondsRemainingUpdater extends ck.j implements kk.p_2 {
    public final int secondsLeft;
    public final EnterVerificationCodeFragment owner;

    @Override
    public final ak.e_2<vj.d0_2> create(Object value, ak.e_2<?> completion) {
        return (ak.e_2<vj.d0_2>) (ak.e_2) (new SecondsRemainingUpdater(this.owner, this.secondsLeft, (ak.e_2) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bk.a_2 suspended = bk.a_2.COROUTINE_SUSPENDED;
        vj.p_2.b(result);
        // The label is set even on the final tick, so 0 is shown before it is hidden.
        this.owner.getBinding().remainedTime.setText((CharSequence)this.owner.getString(R.string.verification_remained_secs, Integer.valueOf(this.secondsLeft)));
        // The countdown continues only while time remains; at 0 or below, no further tick is
        // posted and the loop ends.
        if (this.owner.remainingMillis > (long) 0) {
            ViewUtils.hide(this.owner.getBinding().resendBtn);
            ViewUtils.show(this.owner.getBinding().remainedTime);
            // Each tick schedules only the next one, so removing this runnable from the handler
            // stops the countdown.
            this.owner.handler.postDelayed(this.owner.countdownRunnable, 1000L);
        } else {
            ViewUtils.hide(this.owner.getBinding().remainedTime);
            ViewUtils.show(this.owner.getBinding().resendBtn);
        }

        return vj.d0_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call creates a fresh instance before running, so one instance is not reused across
        // invocations.
        return ((SecondsRemainingUpdater)(Object)this.create(p1, (ak.e_2)p2)).invokeSuspend(vj.d0_2.a);
    }

    public SecondsRemainingUpdater(EnterVerificationCodeFragment owner, int secondsLeft, ak.e_2<? super SecondsRemainingUpdater> completion) {
        super(2, (ak.e_2) completion);
        this.owner = owner;
        this.secondsLeft = secondsLeft;
    }
}
