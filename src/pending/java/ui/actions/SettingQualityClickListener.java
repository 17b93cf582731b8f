package ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import result.dispatch.ActionBarHelper;
import activities.HostActivity;

import app.ui.SettingsFragment;
import ui.hilt.SongActionDelegate;

/**
 * kind picks the action and the fragment type the fragment is cast to.
 */
public final class SettingQualityClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public SettingQualityClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The activity or its action bar may be missing; in that case the click does
                // nothing.
                HostActivity activity = ((SettingQualityFragment) this.fragment).getActivity();
                if (activity != null) {
                    ActionBarHelper actionBarHelper = activity.getActionBarHelper();
                    if (actionBarHelper != null) {
                        actionBarHelper.hide();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                // Sends the action first, then closes the menu.
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.AddToPlaylist);
                songActionDelegate.closeMenu();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // Runs the dependency callback before the view is toggled off.
                settingsFragment.dependency.invoke();
                settingsFragment.toggle(false, false);
                return;
        }
    }
}
