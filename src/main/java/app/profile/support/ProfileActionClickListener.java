/*
 * Sends a PlayerAction.OnReset event through the activity-level view model on each click, so the
 * reset is handled outside the profile fragment.
 */
package app.profile.support;

import android.view.View;
import app.playback.events.PlayerAction;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activityViewModel.getValue().emitEvent(new PlayerAction.OnReset());
    }
}
