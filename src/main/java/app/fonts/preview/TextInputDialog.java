/*
 * Dialog with one text field that hands the entered text to a caller-supplied function.
 * onCreateView inflates DialogFragmentApplyDiscountBinding and applies the pro font, chosen by
 * appPreferences.isFarsi(), to the whole card. onViewCreated attaches TextInputDismissListener to
 * cancel and TextInputSubmitListener to applyDiscount. appFonts and appPreferences are never set
 * in this class and must be non-null by onCreateView, after GeneratedTextInputDialog.onAttach has
 * injected the dialog.
 */
package app.fonts.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import app.ui.binding.DialogFragmentApplyDiscountBinding;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.functions.Function1;
import com.valnodex.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class TextInputDialog extends GeneratedTextInputDialog {
    /**
     * Set in onCreateView and read later by TextInputSubmitListener to get the discountCode text.
     */
    public DialogFragmentApplyDiscountBinding binding;
    /**
     * Read only for isFarsi(), which selects the font variant.
     */
    public AppPreference appPreferences;
    public AppFonts appFonts;
    /**
     * Called by TextInputSubmitListener with non-empty text. Its return value is never read.
     */
    public final Function1<String, ?> onSubmit;

    public TextInputDialog(Function1<String, ?> playlistQueryOrCodeLaunch) {
        this.onSubmit = playlistQueryOrCodeLaunch;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The parent is passed for layout params only; the returned root is attached by the
        // fragment, not by inflate.
        DialogFragmentApplyDiscountBinding dialogFragmentApplyDiscountBindingInflate = DialogFragmentApplyDiscountBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(dialogFragmentApplyDiscountBindingInflate, "inflate(...)");
        this.binding = dialogFragmentApplyDiscountBindingInflate;
        MaterialCardView root = dialogFragmentApplyDiscountBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        // If injection has not filled appFonts, this path throws before any font is applied;
        // appPreferences below follows the same pattern.
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference appPreference = this.appPreferences;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // Unlike RedeemCodeDialog, no view gets a bold face afterwards, so every text in the card
        // keeps the pro font.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreference.isFarsi()));
        DialogFragmentApplyDiscountBinding dialogFragmentApplyDiscountBinding = this.binding;
        if (dialogFragmentApplyDiscountBinding != null) {
            return dialogFragmentApplyDiscountBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Listeners are set only after the view exists, so binding is already assigned when a
        // click reads it.
        super.onViewCreated(view, bundle);
        DialogFragmentApplyDiscountBinding dialogFragmentApplyDiscountBinding = this.binding;
        if (dialogFragmentApplyDiscountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogFragmentApplyDiscountBinding.cancelButton.setOnClickListener(new TextInputDismissListener(this));
        DialogFragmentApplyDiscountBinding dialogFragmentApplyDiscountBinding2 = this.binding;
        if (dialogFragmentApplyDiscountBinding2 != null) {
            // Submission is wired to the applyDiscount button, the only path that calls onSubmit.
            dialogFragmentApplyDiscountBinding2.applyDiscount.setOnClickListener(new TextInputSubmitListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
