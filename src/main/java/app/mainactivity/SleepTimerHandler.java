/*
 * Takes a whole number of minutes and asks the media session to set a sleep timer by sending it a
 * custom command.
 */
package app.mainactivity;

import android.os.Bundle;

import com.valnodex.ui.views.activity_main.MainActivity;

import androidx.media3.session.SessionCommand;
import androidx.media3.session.MediaController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepTimerHandler implements Function1 {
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
        // The minutes travel in the command arguments under timer_minutes, while the command's own
        // extras stay empty. Without a session controller the request is dropped silently.
        bundle.putInt("timer_minutes", intValue);
        MediaController sessionController = mainActivity.getSessionController();
        if (sessionController != null) {
            sessionController.sendCustomCommand(new SessionCommand("com.valnodex.player.set_sleep_timer", Bundle.EMPTY), bundle);
        }
        return Unit.INSTANCE;
    }
}
