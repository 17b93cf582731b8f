/*
 * Runs one tick of the resend countdown. It takes one second off the fragment's remainingMillis
 * and launches a SecondsRemainingUpdater in the fragment's lifecycle scope. That updater refreshes
 * the view and reposts this runnable while time is left.
 */
package verification;

import androidx.lifecycle.LifecycleOwnerKt;

public final class CountdownTimerTask implements Runnable {
    public final EnterVerificationCodeFragment owner;

    @Override
    public final void run() {
        EnterVerificationCodeFragment fragment = this.owner;
        fragment.remainingMillis = fragment.remainingMillis - (long) 1000;
        // At exactly zero the updater gets 0 seconds. Because remainingMillis is then not above
        // zero, it shows the resend button instead of reposting.
        if (fragment.remainingMillis != 0L) {
            // With 59000 ms left this gives 59.
            int secondsLeft = (int)fragment.remainingMillis / 1000;
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondsRemainingUpdater(fragment, secondsLeft, null));
        } else {
            int secondsLeft = 0;
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondsRemainingUpdater(fragment, secondsLeft, null));
        }

    }

    public CountdownTimerTask(EnterVerificationCodeFragment owner) {
        super();
        this.owner = owner;
    }
}
