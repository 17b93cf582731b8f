/*
 * Runs once a second on the fragment's main handler, showing the fragment's lastCheckTime and
 * lowering it by 1000 ms; once the time runs out it posts a single ViewModelTriggerRunnable one
 * second later to refresh the bot status.
 */
package setting.telegrambot;

import android.os.Handler;

import app.profile.support.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

public final class CountdownTicker implements Runnable {
    public final TelegramBotFragment fragment;

    public CountdownTicker(TelegramBotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TelegramBotFragment fragment = this.fragment;
        long lastCheckTime = fragment.lastCheckTime;
        Handler mainHandler = fragment.mainHandler;

        // 3000 shows 3000, 2000, 1000, then refreshes at 0; 1500 shows 1500, 500, then refreshes at
        // -500, the first tick past the expiry.
        if (lastCheckTime > 0) {
            fragment.getBinding().expirationTimer.setText(TimeFormatter.formatDuration(lastCheckTime));
            fragment.lastCheckTime -= 1000;

            // Reposts the fragment's stored ticker, which must be non-null, rather than this
            // instance.
            CountdownTicker countdownTicker = fragment.countdownTicker;
            Intrinsics.checkNotNull(countdownTicker);

            mainHandler.postDelayed(countdownTicker, 1000);
        } else if (lastCheckTime > -1000L) {
            mainHandler.postDelayed(new ViewModelTriggerRunnable(fragment), 1000);
        }
    }
}
