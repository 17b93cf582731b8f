/*
 * Handles three clicks by kind. Kind 0 switches a SettingQualityFragment's stream quality to
 * normal: it saves the preference, resets the stream URL manager and leaves only the normal check
 * mark visible. Kind 1 just closes a PlaylistActionDelegate's menu, and any other kind hides the
 * action bar helper of a DownloadFragment's host activity.
 */
package ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.download.DownloadFragment;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import result.dispatch.ActionBarHelper;
import activities.HostActivity;

import app.ui.binding.SettingQualityBinding;

import checks.Intrinsics;

import app.playback.StreamUrlManager;

import ui.hilt.PlaylistActionDelegate;

public final class QualityNormalClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public QualityNormalClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Declared outside the switch so the default branch can assign it inside its null test.
        ActionBarHelper actionBarHelper;
        switch (this.kind) {
            case 0:
                SettingQualityFragment settingQualityFragment = (SettingQualityFragment) this.fragment;
                // Persisted first; if streamUrlManager was never set, the click throws after this
                // write has happened.
                settingQualityFragment.getAppPreference().setSongsStreamQuality("normal");
                StreamUrlManager streamUrlManager = settingQualityFragment.streamUrlManager;
                if (streamUrlManager != null) {
                    streamUrlManager.reset();
                    SettingQualityBinding settingQualityBinding = settingQualityFragment.binding;
                    if (settingQualityBinding != null) {
                        // Only the normal mark becomes VISIBLE (0); auto and high go INVISIBLE
                        // (4), so the rows keep their layout.
                        settingQualityBinding.streamQualityAutoCheck.setVisibility(4);
                        // Each read of binding is checked again; a null throws naming binding and
                        // leaves any marks already changed.
                        SettingQualityBinding settingQualityBinding2 = settingQualityFragment.binding;
                        if (settingQualityBinding2 != null) {
                            settingQualityBinding2.streamQualityNormalCheck.setVisibility(0);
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
                ((PlaylistActionDelegate) this.fragment).closeMenu();
                return;
            default:
                HostActivity activity = ((DownloadFragment) this.fragment).getActivity();
                // The short-circuit && skips the helper lookup when the fragment has no activity;
                // either null makes the click do nothing.
                if (activity != null && (actionBarHelper = activity.getActionBarHelper()) != null) {
                    actionBarHelper.hide();
                    return;
                }
                return;
        }
    }
}
