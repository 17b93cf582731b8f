/*
 * Pauses the service's player once the given number of milliseconds has passed, then clears the
 * service's sleepTimer field; the one-second ticks do nothing.
 */
package app.assistant;

import android.os.CountDownTimer;

import com.valnodex.player.PlaybackService;

public final class SleepTimer extends CountDownTimer {
    public final PlaybackService service;

    public SleepTimer(PlaybackService service, long duration) {
        super(duration, 1000L);
        this.service = service;
    }

    @Override
    public void onFinish() {
        service.getPlayer().pause();
        service.sleepTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
