/*
 * Opens the gift code redemption dialog from the profile screen. Its submit callback is a
 * VerificationCodeAction, so an entered code starts the apply-code job on the fragment's view
 * model.
 */
package app.profile.support;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import app.fonts.preview.RedeemCodeDialog;
import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * Stores the dialog in giftCodeDialog before showing it, so the fragment can reach it later.
 */
public final class ProfileSheetClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileSheetClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RedeemCodeDialog dialog = new RedeemCodeDialog(new VerificationCodeAction(this.fragment));
        this.fragment.giftCodeDialog = dialog;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Each click builds a new dialog, which replaces whatever giftCodeDialog held before.
        dialog.showSafely(childFragmentManager);
    }
}
