/*
 * Runnable that shows the stream activity's support action bar, when there is one, and marks its
 * controls visible through setControlsVisible(true).
 */
package ui.player;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;

import androidx.appcompat.app.ActionBar;

public final class HideControlsRunnable implements Runnable{
    public final StreamMusicVideoActivity activity;

    public HideControlsRunnable(StreamMusicVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StreamMusicVideoActivity activity = this.activity;
        ActionBar appBar = activity.getSupportActionBar();
        // getSupportActionBar may return null; the controls are still shown either way.
        if (appBar != null) {
            appBar.show();
        }
        activity.setControlsVisible(true);
    }
}
