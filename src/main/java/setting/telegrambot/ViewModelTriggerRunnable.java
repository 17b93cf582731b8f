/*
 * Posted by CountdownTicker after the countdown ends; it takes the fragment's TelegramBotViewModel
 * from its viewModel holder and calls refresh.
 */
package setting.telegrambot;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

public final class ViewModelTriggerRunnable implements Runnable {
    public final TelegramBotFragment fragment;

    public ViewModelTriggerRunnable(TelegramBotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((TelegramBotViewModel) fragment.viewModel.getValue()).refresh();
    }
}
