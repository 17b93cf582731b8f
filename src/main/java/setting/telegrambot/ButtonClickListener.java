/*
 * Click handler that moves navigation up one level from the held TelegramBotFragment, using the
 * NavController that NavHostFragment finds for it.
 */
package setting.telegrambot;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final TelegramBotFragment fragment;

    public ButtonClickListener(TelegramBotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
