/*
 * Kind zero pops the settings fragment's navigation back stack. Any other kind hands the version's
 * browser URL to the version dialog's owner callback. The host must match the kind, because both
 * branches cast it without checking.
 */
package setting.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.setting.SettingFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import app.dialog.AppVersionFragment;

public final class SettingNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public SettingNavClickListener(Fragment hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind == 0) {
            SettingFragment fragment = (SettingFragment) this.host;
            NavController settingsNavController = NavHostFragment.findNavController(fragment);
            // popBackStack does nothing and returns false when there is nothing to pop, and its
            // result is ignored here.
            settingsNavController.popBackStack();
        } else {
            AppVersionFragment fragment = (AppVersionFragment) this.host;
            fragment.owner.invoke(fragment.version.getUrlBrowser());
        }
    }
}
