/*
 * Confirmation dialog built on ConfirmDialogBinding. onCreateView inflates the layout into the
 * binding field and styles it with the pro font for the current language. onViewCreated wires
 * cancel to dismiss and confirm to a DismissClickListener holding this fragment. binding is a
 * plain field rather than a lazy one, so it exists only after onCreateView has run.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import app.ui.binding.ConfirmDialogBinding;
import app.lyrics.DismissClickListener;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListFragment extends HiltRatingDialogBase {
    public AppPreference appPreferences;
    public final Function0<Unit> onAction;
    public ConfirmDialogBinding binding;
    public AppFonts appFonts;

    public ListFragment(Function0<Unit> onAction) {
        this.onAction = onAction;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot false; the fragment framework attaches the returned root, not this call.
        ConfirmDialogBinding confirmDialogBinding = ConfirmDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(confirmDialogBinding, "inflate(...)");
        this.binding = confirmDialogBinding;
        MaterialCardView root = confirmDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        // The font is picked from appPreferences on every view creation, so a language change
        // shows up the next time the dialog is built.
        ViewUtils.applyTypeface(root, fonts.getProFont(preferences.isFarsi()));
        confirmDialogBinding = this.binding;
        if (confirmDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return confirmDialogBinding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding comes from onCreateView; if onViewCreated ran without it, this throws
        // UninitializedPropertyAccessException naming binding.
        ConfirmDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Cancel only dismisses, without running any callback.
        currentBinding.deleteSessionCancel.setOnClickListener(v -> dismiss());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Confirm is handed to a DismissClickListener built with this fragment and the int 1.
        currentBinding.confirmDelete.setOnClickListener(new DismissClickListener(this, 1));
    }
}
