package app.mainactivity;

import android.os.Bundle;

import com.valnodex.ui.views.activity_main.MainActivity;

import o5.bd_2;

/**
 * Sends the chosen minutes to the session as a sleep timer command.
 */
public final class SleepTimerHandler implements kk.l_2 {
    public final MainActivity activity;

    public SleepTimerHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("timer_minutes", intValue);
        o5.a0_2 sessionController = mainActivity.getSessionController();
        // With no connected session the value is dropped without a message.
        if (sessionController != null) {
            sessionController.f1(new bd_2("com.valnodex.player.set_sleep_timer", Bundle.EMPTY), bundle);
        }
        return vj.d0_2.a;
    }
}
