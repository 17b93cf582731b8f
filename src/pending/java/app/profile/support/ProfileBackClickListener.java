package app.profile.support;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.ui.views.profile.ProfileFragment;

import result.dispatch.ActionBarHelper;
import result.dispatch.HostActivity;

/**
 * Variant 0 must carry a ProfileFragment; any other variant a PlayListDetailFragment.
 */
public final class ProfileBackClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public ProfileBackClickListener(final Fragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.variant) {
            case 0: {
                HostActivity activity = ((ProfileFragment) this.fragment).getActivity();
                // The profile path tolerates a detached fragment or a missing helper and then does
                // nothing.
                if (activity != null) {
                    ActionBarHelper actionBarHelper = activity.getActionBarHelper();
                    if (actionBarHelper != null) {
                        actionBarHelper.goBack();
                    }
                }
                return;
            }
            // The playlist path has no such guard: requireActivity throws if the fragment is
            // detached.
            default: {
                ((PlayListDetailFragment) this.fragment).requireActivity().getActionBarHelper().goBack();
                return;
            }
        }
    }
}
