package com.valnodex.ui.views.activity_music_video_stream;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Posted after the controls are hidden: hides the status and navigation bars, which come back with
 * a swipe.
 */
public final class HideSystemBarsRunnable implements Runnable {
    public final StreamMusicVideoActivity activity;

    public HideSystemBarsRunnable(StreamMusicVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.binding.playerView);
        // Set before hiding, so a swipe shows the bars only for a while and they hide again by
        // themselves instead of staying.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
