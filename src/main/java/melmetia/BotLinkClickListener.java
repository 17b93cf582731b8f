/*
 * Handles a click in one of two ways chosen by mode. Mode 0 pops the navigation back stack from
 * the import-files screen. Any other mode opens a fixed Telegram web address in an external
 * viewer. The host fragment must be the type that matches the mode, because each branch casts it
 * directly and a mismatch throws ClassCastException.
 */
package melmetia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

public final class BotLinkClickListener
        implements View.OnClickListener {

    public final int mode;
    public final Fragment host;

    public BotLinkClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                androidx.navigation.fragment.NavHostFragment.findNavController((ImportFilesFragment) this.host).navigateUp();
                break;
            }
            default: {
                TelegramBotFragment f = (TelegramBotFragment) this.host;
                Context ctx = f.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://t.me/ExampleHelper");
                intent.setData(uri);
                // NEW_TASK lets the view intent start from a context that may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                break;
            }
        }
    }
}
