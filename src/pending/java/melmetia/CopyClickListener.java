package melmetia;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.helpers.ClipboardHelper;
import app.helpers.KeyboardHelper;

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
                l5.h0_2.a((ImportFilesFragment) this.host).c();
                break;
            }
            default: {
                TelegramBotFragment f = (TelegramBotFragment) this.host;
                Context ctx = f.requireContext();
                lk.k_2.d(ctx, "requireContext(...)");
                // The displayed hash is trimmed before copying so surrounding whitespace is not
                // placed on the clipboard.
                String hash = uk.s_2.L(
                        f.getBinding().telegramBotHash.getText().toString()
                ).toString();
                ClipboardHelper.copyToClipboard(ctx, "", hash);
                KeyboardHelper.showToast(f, R.string.copied);
                break;
            }
        }
    }
}
