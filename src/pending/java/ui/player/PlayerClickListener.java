/*
 * Dispatches a click by selector to one of four actions: seeking the stream player 15 seconds
 * back, or choosing normal download quality in the quality settings. It can also ask a
 * CloneActionDelegate to report an issue, or send delete-from-songs to a PlaylistActionDelegate.
 * Each branch casts target to the type it needs.
 */
package ui.player;

import android.view.View;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import app.ui.binding.SettingQualityBinding;

import app.ui.fragments3.CloneActionDelegate;

import runtime.Intrinsics;

import ui.hilt.PlaylistActionDelegate;

import java.util.concurrent.TimeUnit;

// Click handler shared by several screens; selector chooses the action.
public final class PlayerClickListener implements View.OnClickListener{
    /**
     * 0 to 2 are named cases; any other value takes the delete-from-songs branch.
     */
    public final int selector;
    public final Object target;

    public PlayerClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StreamMusicVideoActivity activity = (StreamMusicVideoActivity) this.target;
                androidx.media3.exoplayer.c_2 player = activity.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Target is the position read by Q0() minus 15000 ms.
                long currentPosition = player.Q0() - TimeUnit.SECONDS.toMillis(15L);
                // Only a positive target seeks: at 40000 ms the player moves to 25000. At 10000
                // (target -5000) or exactly 15000 (target 0) the click does nothing rather than
                // jumping to the start.
                if (currentPosition > 0) {
                    c3.n_2 player2 = activity.player;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    player2.e(5, currentPosition);
                    break;
                }
                break;
            case 1:
                SettingQualityFragment fragment = (SettingQualityFragment) this.target;
                // The download quality is stored before the check marks change, so it is kept even
                // if binding is unset.
                fragment.getAppPreference().setDownloadQuality("normal");
                SettingQualityBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE; only the normal mark shows, and the
                // hidden marks keep their layout space.
                binding.downloadQualityAutoCheck.setVisibility(4);
                SettingQualityBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.downloadQualityNormalCheck.setVisibility(0);
                SettingQualityBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.downloadQualityHighCheck.setVisibility(4);
                break;
            case 2:
                ((CloneActionDelegate) this.target).perform(CloneActionDelegate.Action.ReportIssue);
                break;
            default:
                PlaylistActionDelegate delegate = (PlaylistActionDelegate) this.target;
                // onAction receives DeleteFromSongs before h0 is called on the delegate.
                delegate.onAction.invoke(PlaylistActionDelegate.Action.DeleteFromSongs);
                delegate.h0();
                break;
        }
    }
}
