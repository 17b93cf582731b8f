/*
 * Handles three clicks by kind. Kind 0 makes auto the stream quality for a SettingQualityFragment:
 * it saves the preference, resets the stream URL manager and shows only the auto check mark. Kind
 * 1 reports ShareSong and closes the song menu, and any other kind hides the action bar helper of
 * a DeepSearchAllResultFragment's host activity.
 */
package ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import result.dispatch.ActionBarHelper;
import activities.HostActivity;

import app.ui.binding.SettingQualityBinding;

import checks.Intrinsics;

import app.playback.StreamUrlManager;

import ui.hilt.SongActionDelegate;

public final class QualityAutoClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public QualityAutoClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingQualityFragment settingQualityFragment = (SettingQualityFragment) this.fragment;
                // Saved before the manager check, so the preference changes even if a missing
                // manager then throws.
                settingQualityFragment.getAppPreference().setSongsStreamQuality("auto");
                StreamUrlManager streamUrlManager = settingQualityFragment.streamUrlManager;
                if (streamUrlManager != null) {
                    // The reset follows the save; if the manager was never injected, the click
                    // instead ends in throwUninitializedPropertyAccessException naming
                    // streamUrlManager.
                    streamUrlManager.reset();
                    SettingQualityBinding settingQualityBinding = settingQualityFragment.binding;
                    if (settingQualityBinding != null) {
                        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the unchecked
                        // marks keep their space and the rows do not shift.
                        settingQualityBinding.streamQualityAutoCheck.setVisibility(0);
                        // binding is read again before each mark rather than held in a local; a
                        // null at any step throws naming binding, after the earlier marks have
                        // already changed.
                        SettingQualityBinding settingQualityBinding2 = settingQualityFragment.binding;
                        if (settingQualityBinding2 != null) {
                            settingQualityBinding2.streamQualityNormalCheck.setVisibility(4);
                            SettingQualityBinding settingQualityBinding3 = settingQualityFragment.binding;
                            if (settingQualityBinding3 != null) {
                                settingQualityBinding3.streamQualityHighCheck.setVisibility(4);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("streamUrlManager");
                throw null;
            case 1:
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.ShareSong);
                songActionDelegate.closeMenu();
                return;
            default:
                // A detached fragment, or a host with no helper, makes the click do nothing.
                HostActivity activity = ((DeepSearchAllResultFragment) this.fragment).getActivity();
                if (activity != null) {
                    ActionBarHelper actionBarHelper = activity.getActionBarHelper();
                    if (actionBarHelper != null) {
                        actionBarHelper.hide();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
