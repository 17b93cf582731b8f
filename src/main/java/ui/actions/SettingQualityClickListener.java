/*
 * Dispatches a click to one of three actions chosen by kind, each casting the stored fragment to
 * the type that action expects. Kind 0 sends a back press from a SettingQualityFragment's
 * activity, kind 1 reports AddToPlaylist and dismisses the SongActionDelegate sheet, and any other
 * value runs the SettingsFragment callback and dismisses it.
 */
package ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import app.ui.SettingsFragment;
import ui.hilt.SongActionDelegate;

public final class SettingQualityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; a fragment of the wrong type for its kind throws ClassCastException
     * on click, not when the listener is built.
     */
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
                // A back press; a detached fragment has no activity, and the click does nothing.
                FragmentActivity activity = ((SettingQualityFragment) this.fragment).getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher actionBarHelper = activity.getOnBackPressedDispatcher();
                    if (actionBarHelper != null) {
                        actionBarHelper.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.AddToPlaylist);
                songActionDelegate.dismissSheet();
                return;
            // Every value outside 0 and 1 lands here, so, for example, kind 5 behaves exactly like
            // kind 2.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // Runs the dependency callback before the dialog is dismissed.
                settingsFragment.dependency.invoke();
                settingsFragment.dismiss();
                return;
        }
    }
}
