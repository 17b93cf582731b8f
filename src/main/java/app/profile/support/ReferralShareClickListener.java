/*
 * Shows a dialog holding the user's referral link. The stored public_id preference is read and
 * placed as the ref query value of the register address, and the resulting text goes to
 * FontPreviewFragment on the profile fragment's child fragment manager.
 */
package app.profile.support;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import app.dialog.BaseDialogFragment;
import app.fonts.preview.FontPreviewFragment;
import com.valnodex.ui.views.profile.ProfileFragment;
import java.util.Arrays;

public final class ReferralShareClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ReferralShareClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // When public_id is absent, the given default is returned instead, and the link is still
        // built and shown.
        String pubId = profileFragment.getViewModel().getAppPreference().prefs.getString("public_id", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(pubId);

        String shareUrl = String.format("https://app.example/sparse/register?ref=%s", Arrays.copyOf(new Object[]{pubId}, 1));
        BaseDialogFragment dialog = new FontPreviewFragment(shareUrl);
        FragmentManager childFragmentManager = profileFragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        dialog.showSafely(childFragmentManager);
    }
}
