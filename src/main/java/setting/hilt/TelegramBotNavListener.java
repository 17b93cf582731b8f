/*
 * Navigates from the settings screen to the Telegram bot screen on click, passing an empty
 * argument bundle. The current destination must define that action, so a second tap after the
 * move, or a tap from any other destination, is silently ignored instead of throwing.
 */
package setting.hilt;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class TelegramBotNavListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public TelegramBotNavListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
        NavController navController = NavHostFragment.findNavController(this.fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination currentEntry = navController.getCurrentDestination();
        // A null current destination, as before a graph is set, also skips navigation.
        if (currentEntry != null && currentEntry.getAction(R.id.action_settingFragment_to_telegram_bot_fragment) != null) {
            navController.navigate(R.id.action_settingFragment_to_telegram_bot_fragment, bundle);
        }
    }
}
