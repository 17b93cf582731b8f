/*
 * Click handler for two screens, chosen by variant. Variant 0 opens a WelcomeFragment dialog wired
 * to a PasswordChangeAction on a ProfileFragment. Any other value sends a back press from a
 * PlayListDetailFragment.
 */
package app.profile.support;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;
import com.valnodex.ui.views.profile.ProfileFragment;

import app.ui.WelcomeFragment;
import checks.Intrinsics;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public ProfileMenuClickListener(final Fragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.variant) {
            case 0: {
                final ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                // Storing the dialog in repository lets ProfileEventObserver dismiss it on a
                // password-changed event; each click builds a new dialog and replaces the old
                // reference.
                final WelcomeFragment repository = profileFragment.repository = new WelcomeFragment(new PasswordChangeAction(profileFragment));
                final FragmentManager childFragmentManager = profileFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The child fragment manager ties the dialog to the profile fragment rather than
                // to the activity.
                repository.showSafely(childFragmentManager);
                return;
            }
            default: {
                ((PlayListDetailFragment) this.fragment).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
