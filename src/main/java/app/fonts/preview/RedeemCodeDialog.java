/*
 * Dialog that collects a gift code. onCreateView inflates ApplyGiftCodeBinding and sets its fonts
 * from appFonts, choosing the variant by appPreferences.isFarsi(). onViewCreated attaches
 * RedeemDismissListener to the cancel button and RedeemSubmitListener to the apply button; the
 * submit listener passes a non-empty code to onRedeem and closes the dialog. The class never
 * assigns appPreferences or appFonts itself. They must be non-null when onCreateView runs, after
 * GeneratedRedeemDialog.onAttach has injected the dialog.
 */
package app.fonts.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppFonts;
import app.profile.support.VerificationCodeAction;
import app.ui.binding.ApplyGiftCodeBinding;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class RedeemCodeDialog extends GeneratedRedeemDialog {
    /**
     * Null until onCreateView runs. Both listeners read it through the dialog, and
     * RedeemSubmitListener reads the code field from it.
     */
    public ApplyGiftCodeBinding binding;
    /**
     * Only used for isFarsi(), which picks the font variant.
     */
    public AppPreference appPreferences;
    /**
     * Supplies the pro font for the whole card and the bold font for the title and the apply
     * button.
     */
    public AppFonts appFonts;
    /**
     * Called by RedeemSubmitListener with the text entered, and only when that text is not empty.
     */
    public final VerificationCodeAction onRedeem;

    public RedeemCodeDialog(VerificationCodeAction verificationCodeAction) {
        this.onRedeem = verificationCodeAction;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the returned root is handed back to the fragment rather
        // than added to container here.
        ApplyGiftCodeBinding applyGiftCodeBindingInflate = ApplyGiftCodeBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(applyGiftCodeBindingInflate, "inflate(...)");
        this.binding = applyGiftCodeBindingInflate;
        AppPreference appPreference = this.appPreferences;
        if (appPreference == null) {
            // This call throws, so the throw null after it is never reached; the same pattern
            // repeats for every late-set field below.
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // Read once, so all three typeface choices below use the same language flag.
        boolean isFarsi = appPreference.isFarsi();
        ApplyGiftCodeBinding applyGiftCodeBinding = this.binding;
        if (applyGiftCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCardView root = applyGiftCodeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        // Runs before the two setTypeface calls, so the bold faces set on the title and the apply
        // button are applied last.
        ViewUtils.applyTypeface(root, appFonts.getProFont(isFarsi));
        ApplyGiftCodeBinding applyGiftCodeBinding2 = this.binding;
        if (applyGiftCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = applyGiftCodeBinding2.title;
        AppFonts appFonts2 = this.appFonts;
        if (appFonts2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        textView.setTypeface(appFonts2.getBoldFont(isFarsi));
        ApplyGiftCodeBinding applyGiftCodeBinding3 = this.binding;
        if (applyGiftCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = applyGiftCodeBinding3.applyCode;
        AppFonts appFonts3 = this.appFonts;
        if (appFonts3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        textView2.setTypeface(appFonts3.getBoldFont(isFarsi));
        ApplyGiftCodeBinding applyGiftCodeBinding4 = this.binding;
        if (applyGiftCodeBinding4 != null) {
            return applyGiftCodeBinding4.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listeners are attached only here, after onCreateView has set binding, so their
        // binding reads find it set.
        super.onViewCreated(view, bundle);
        ApplyGiftCodeBinding applyGiftCodeBinding = this.binding;
        if (applyGiftCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        applyGiftCodeBinding.cancelButton.setOnClickListener(new RedeemDismissListener(this));
        ApplyGiftCodeBinding applyGiftCodeBinding2 = this.binding;
        if (applyGiftCodeBinding2 != null) {
            // The apply button submits through RedeemSubmitListener. No submit listener is set
            // before this point.
            applyGiftCodeBinding2.applyCode.setOnClickListener(new RedeemSubmitListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
