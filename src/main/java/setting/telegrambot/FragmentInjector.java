package setting.telegrambot;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

/** An interface to be implemented by the entry point for hilt fragment injection. */
public interface FragmentInjector {
    /**
     * Called at most once per fragment instance, from BaseHiltFragment.onAttach.
     */
    void injectFragment(TelegramBotFragment fragment);
}
