package setting.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.setting.SettingFragment;

import app.dialog.NoticeDialogFragment;
import app.media2.PermissionUtils;

/**
 * Kind 0 asks for permissions from the host activity; any other kind dismisses
 * NoticeDialogFragment.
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
            // Throws if the fragment is detached.
            FragmentActivity activity = fragment.requireActivity();
            lk.k_2.d(activity, "requireActivity(...)");
            PermissionUtils.requestPermissions(activity, fragment.getAppPreference(), true);
        } else {
            ((NoticeDialogFragment) this.host).i0(false, false);
        }
    }
}
