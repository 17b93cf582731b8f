/*
 * A click listener whose action is fixed at construction by an int. The host must be the fragment
 * type that the chosen kind expects, because both branches cast it without checking.
 */
package setting.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.setting.SettingFragment;

import app.dialog.BaseDialogFragment;
import app.media2.PermissionUtils;

/**
 * Kind 0 offers the notification settings from the host activity; any other kind dismisses the
 * notice dialog (app.dialog.PreferenceDialogFragment, named NoticeDialogFragment here).
 */
public final class SettingPreferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public SettingPreferenceClickListener(Fragment hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    public final void onClick(View v) {
        int k = this.kind;
        if (k == 0) {
            SettingFragment fragment = (SettingFragment) this.host;
            // requireActivity throws when the fragment is not attached, unlike the getActivity
            // null checks in other listeners, so this branch relies on the click arriving while
            // the fragment is attached.
            FragmentActivity activity = fragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            PermissionUtils.showNotificationSettingsDialog(activity, fragment.getAppPreference(), true);
        } else {
            ((BaseDialogFragment) this.host).dismiss();
        }
    }
}
