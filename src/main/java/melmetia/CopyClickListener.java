/*
 * Mode 0 navigates up from the import-files screen. Any other mode copies the text of the Telegram
 * bot hash field to the clipboard and then shows a copied message. The host is cast to the
 * fragment type that matches the mode.
 */
package melmetia;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import util.ShareUtils;
import helpers.KeyboardHelper;

import com.valnodex.R;
import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

public final class CopyClickListener
        implements View.OnClickListener {

    public final int mode;
    public final Fragment host;

    public CopyClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                androidx.navigation.fragment.NavHostFragment.findNavController((ImportFilesFragment) this.host).navigateUp();
                break;
            }
            default: {
                TelegramBotFragment f = (TelegramBotFragment) this.host;
                Context ctx = f.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
                // Leading and trailing whitespace is stripped first, so a field holding "  abc "
                // puts "abc" on the clipboard.
                String hash = kotlin.text.StringsKt.trim((CharSequence)
                        f.getBinding().telegramBotHash.getText().toString()
                ).toString();
                ShareUtils.copyText(ctx, "", hash);
                // Shown only after the copy call returns, as confirmation.
                KeyboardHelper.showMessage(f, R.string.copied);
                break;
            }
        }
    }
}
