/*
 * Coroutine body that CountdownTimerTask launches on each tick. It writes the seconds left into
 * remainedTime. It then either keeps the countdown going by reposting the fragment's
 * countdownRunnable after one second, or ends it by swapping the timer text for the resend button.
 * The runnable and this body take turns, sharing the fragment's remainingMillis, handler and
 * countdownRunnable.
 */
package verification;

import com.valnodex.R;

import views.ViewUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "EnterVerificationCodeFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.valnodex.ui.views.activity_verification.EnterVerificationCodeFragment$showAndDispatch$1"
)
public final class SecondsRemainingUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final int secondsLeft;
    public final EnterVerificationCodeFragment owner;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Builds a fresh instance with the same fragment and seconds, bound to the given
        // completion, so each launch runs its own object.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new SecondsRemainingUpdater(this.owner, this.secondsLeft, (kotlin.coroutines.Continuation) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        this.owner.getBinding().remainedTime.setText((CharSequence)this.owner.getString(R.string.verification_remained_secs, Integer.valueOf(this.secondsLeft)));
        // Decided from the fragment's current remainingMillis, not from secondsLeft. At zero or
        // below the loop stops, because nothing is posted.
        if (this.owner.remainingMillis > (long) 0) {
            ViewUtils.hide(this.owner.getBinding().resendBtn);
            ViewUtils.show(this.owner.getBinding().remainedTime);
            this.owner.handler.postDelayed(this.owner.countdownRunnable, 1000L);
        } else {
            ViewUtils.hide(this.owner.getBinding().remainedTime);
            ViewUtils.show(this.owner.getBinding().resendBtn);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope p1, kotlin.coroutines.Continuation<? super kotlin.Unit> p2) {
        // Runs the body straight through; it never suspends, so the first call returns Unit.
        return ((SecondsRemainingUpdater)(Object)this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public SecondsRemainingUpdater(EnterVerificationCodeFragment owner, int secondsLeft, kotlin.coroutines.Continuation<? super SecondsRemainingUpdater> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
        this.secondsLeft = secondsLeft;
    }
}
