/*
 * Wraps the stream activity's hideControls call in a Runnable, holding only the activity
 * reference.
 */
package ui.player;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;

public final class HideSystemUiRunnable implements Runnable{
    public final StreamMusicVideoActivity activity;

    public HideSystemUiRunnable(StreamMusicVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideControls();
    }
}
