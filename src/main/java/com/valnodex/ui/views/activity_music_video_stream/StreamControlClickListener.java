package com.valnodex.ui.views.activity_music_video_stream;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.TimeUnit;

/**
 * The stream screen's controls (the StreamMusicVideoActivity cases of the merged click listeners
 * in ui/player whose other cases need classes that exist nowhere): close, volume up, 15 s forward
 * and back. The tap that toggles the controls is ui/player/ToolbarClickListener, the rotate button
 * ui/player/ActionClickListener.
 */
public final class StreamControlClickListener implements View.OnClickListener {
    public static final int CLOSE = 0;
    public static final int VOLUME_UP = 2;
    public static final int FORWARD = 3;
    public static final int REWIND = 4;

    public final StreamMusicVideoActivity activity;
    public final int action;

    public StreamControlClickListener(StreamMusicVideoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        StreamMusicVideoActivity activity = this.activity;
        // An action value with no case below does nothing.
        switch (action) {
            case CLOSE:
                activity.finish();
                break;
            case VOLUME_UP:
                // AudioManager constants: 3 is STREAM_MUSIC, then ADJUST_RAISE and FLAG_SHOW_UI,
                // so the volume goes one step up with the volume panel shown.
                activity.audioManager.adjustStreamVolume(3, 1, 1);
                break;
            case FORWARD: {
                ExoPlayer player = activity.player;
                // The seek is skipped when the target reaches or passes the duration, so a forward
                // jump near the end does nothing rather than clamping to the end.
                long target = player.getCurrentPosition() + TimeUnit.SECONDS.toMillis(15L);
                // While the duration is unknown it is C.TIME_UNSET, a large negative value, so
                // forward never seeks then. At 100 000 ms of a 110 000 ms video, the target 115
                // 000 is skipped.
                if (target < player.getDuration()) {
                    player.seekTo(target);
                }
                break;
            }
            case REWIND: {
                ExoPlayer player = activity.player;
                // Within the first 15 seconds rewind does nothing rather than going to the start.
                long target = player.getCurrentPosition() - TimeUnit.SECONDS.toMillis(15L);
                // At exactly 15 000 ms the target is 0, so that seek is skipped too.
                if (target > 0) {
                    player.seekTo(target);
                }
                break;
            }
        }
    }
}
