/*
 * Sends a back press to the host activity for one of two screens, chosen by variant. Variant 0
 * uses a ProfileFragment and any other value uses a PlayListDetailFragment. Each branch casts the
 * fragment to its type.
 */
package app.profile.support;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.ui.views.profile.ProfileFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class ProfileBackClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public ProfileBackClickListener(final Fragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched; every other value reaches the playlist branch.
        switch (this.variant) {
            case 0: {
                FragmentActivity activity = ((ProfileFragment) this.fragment).getActivity();
                // A back press; the profile path tolerates a detached fragment and then does
                // nothing.
                if (activity != null) {
                    OnBackPressedDispatcher actionBarHelper = activity.getOnBackPressedDispatcher();
                    if (actionBarHelper != null) {
                        actionBarHelper.onBackPressed();
                    }
                }
                return;
            }
            // Unlike variant 0, this path uses requireActivity, which throws IllegalStateException
            // when the playlist fragment is detached.
            default: {
                ((PlayListDetailFragment) this.fragment).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
