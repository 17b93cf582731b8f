/*
 * Dispatches a click by selector to three actions: raising the stream activity's music volume,
 * switching stream quality to high in the quality settings, or sending add-to-playlist to a
 * PlaylistActionDelegate. Each branch casts target to its own type and checks the fields it reads
 * against null through runtime.Intrinsics.
 */
package ui.player;

import android.media.AudioManager;
import android.view.View;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;
import com.valnodex.ui.views.setting.quality.SettingQualityFragment;

import app.ui.binding.SettingQualityBinding;

import ui.hilt.PlaylistActionDelegate;

import app.playback.StreamUrlManager;

import runtime.Intrinsics;

// Click handler shared by several screens; selector chooses the action.
public final class MusicVideoClickListener implements View.OnClickListener{
    /**
     * 0 and 1 are named cases; all other values reach the playlist branch.
     */
    public final int selector;
    public final Object target;

    public MusicVideoClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StreamMusicVideoActivity activity = (StreamMusicVideoActivity) this.target;
                AudioManager audioManager = activity.audioManager;
                if (audioManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                    throw null;
                }
                // raise the music stream volume and show the volume UI
                audioManager.adjustStreamVolume(3, 1, 1);
                break;
            case 1:
                SettingQualityFragment fragment = (SettingQualityFragment) this.target;
                // Stream quality is saved before the checks below, so the preference holds even if
                // a later field is unset.
                fragment.getAppPreference().setStreamQuality("high");
                StreamUrlManager qualityStore = fragment.qualityStore;
                if (qualityStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("streamUrlManager");
                    throw null;
                }
                qualityStore.reset();
                SettingQualityBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE: the auto and normal marks hide but
                // keep their space, and only the high mark shows.
                binding.streamQualityAutoCheck.setVisibility(4);
                SettingQualityBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.streamQualityNormalCheck.setVisibility(4);
                SettingQualityBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.streamQualityHighCheck.setVisibility(0);
                break;
            default:
                PlaylistActionDelegate delegate = (PlaylistActionDelegate) this.target;
                // The action is delivered before h0, so whatever h0 does to the delegate happens
                // after the callback.
                delegate.onAction.invoke(PlaylistActionDelegate.Action.AddToPlaylist);
                delegate.h0();
                break;
        }
    }
}
