/*
 * Runs when the activity gets its context and does one-time setup. The injected flag on
 * ComponentActivityBase stops repeat runs, then the generated component is fetched and the
 * activity is cast.
 */
package ui.player;

import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityComponentInjector implements OnContextAvailableListener {
    public final ComponentActivityBase activity;

    public ActivityComponentInjector(ComponentActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivityBase activity = this.activity;
        // A later context callback finds injected already true and skips all work.
        if (!activity.injected) {
            activity.injected = true;
            dagger.hilt.android.components.ActivityComponent component = (dagger.hilt.android.components.ActivityComponent) activity.generatedComponent();
            // Throws ClassCastException for any ComponentActivityBase subclass other than
            // StreamMusicVideoActivity.
            StreamMusicVideoActivity streamActivity = (StreamMusicVideoActivity) activity;
            // only checks that the component exists
            component.getClass();
        }
    }
}
