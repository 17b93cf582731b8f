/*
 * Handles two kinds of click. Kind zero opens the assistant dialog over the settings fragment. Any
 * other kind passes false to the settings dialog's callback and then dismisses that dialog. The
 * host must be the type its kind implies, since each branch casts it without checking.
 */
package setting.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.setting.SettingFragment;

import app.dialog.AiAssistantFragment;
import app.dialog.BaseDialogFragment;
import app.dialog.SettingsFragment;

public final class SettingDialogListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public SettingDialogListener(Fragment hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    public final void onClick(View v) {
        // Zero is the only value that reaches the assistant branch; every other kind, negative
        // ones included, goes to the callback-and-dismiss path.
        if (this.kind == 0) {
            SettingFragment fragment = (SettingFragment) this.host;
            BaseDialogFragment dialog = new AiAssistantFragment();
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            dialog.showSafely(fragmentManager);
        } else {
            ((SettingsFragment) this.host).callback.invoke(Boolean.FALSE);
            ((SettingsFragment) this.host).dismiss();
        }
    }
}
