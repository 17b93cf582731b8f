/*
 * Handles three clicks by kind. Kind 0 sets the download quality to high on a
 * SettingQualityFragment and leaves only the high check mark visible. Kind 1 asks a
 * CloneActionDelegate to clone the playlist, and any other kind reports DownloadToSongs and closes
 * a PlaylistActionDelegate's menu.
 */
package ui.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import app.ui.binding.SettingQualityBinding;

import checks.Intrinsics;

import app.ui.fragments3.CloneActionDelegate;
import ui.hilt.PlaylistActionDelegate;

public final class QualityHighClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public QualityHighClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingQualityFragment settingQualityFragment = (SettingQualityFragment) this.fragment;
                // Saved before the binding is touched, so a missing binding throws only after the
                // preference has changed.
                settingQualityFragment.getAppPreference().setSongsDownloadQuality("high");
                SettingQualityBinding settingQualityBinding = settingQualityFragment.binding;
                if (settingQualityBinding != null) {
                    // Auto and normal are set INVISIBLE (4) and high VISIBLE (0), keeping one mark
                    // per group; the binding is re-read before each step, and a null throws naming
                    // binding.
                    settingQualityBinding.downloadQualityAutoCheck.setVisibility(4);
                    SettingQualityBinding settingQualityBinding2 = settingQualityFragment.binding;
                    if (settingQualityBinding2 != null) {
                        settingQualityBinding2.downloadQualityNormalCheck.setVisibility(4);
                        SettingQualityBinding settingQualityBinding3 = settingQualityFragment.binding;
                        if (settingQualityBinding3 != null) {
                            settingQualityBinding3.downloadQualityHighCheck.setVisibility(0);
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
            case 1:
                ((CloneActionDelegate) this.fragment).performAction(CloneActionDelegate.Action.ClonePlaylist);
                return;
            // Every kind other than 0 and 1 ends here; for example, kind 7 acts like kind 2.
            default:
                PlaylistActionDelegate playlistActionDelegate = (PlaylistActionDelegate) this.fragment;
                playlistActionDelegate.onAction.invoke(PlaylistActionDelegate.Action.DownloadToSongs);
                playlistActionDelegate.closeMenu();
                return;
        }
    }
}
