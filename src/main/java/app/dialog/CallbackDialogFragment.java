/*
 * Confirmation sheet that inflates its ConfirmDeleteBinding on demand and styles it with the pro
 * font for the current language. Cancel does a plain dismiss, while confirm calls onConfirm and
 * then dismisses. The binding sits in a Lazy created in the constructor with
 * InflateBindingFunction, so the first getValue inflates through the fragment's layout inflater
 * and every later call returns that same binding. appFonts and appPreferences must be injected
 * before onCreateView.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import app.ui.binding.ConfirmDeleteBinding;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class CallbackDialogFragment extends HiltSheetFragmentBase {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    public final Function0<Unit> onConfirm;
    public final Object bindingLazy;

    public CallbackDialogFragment(final Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
        // Mode NONE adds no locking; the binding is read only from onCreateView and onViewCreated
        // here, and building it waits for the first read instead of running in the constructor.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflateBindingFunction(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This first read of the Lazy is what triggers inflation.
        MaterialCardView root = ((ConfirmDeleteBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        ViewUtils.applyTypeface(root, fonts.getProFont(preferences.isFarsi()));
        // Same Lazy instance, so this returns the binding already inflated above, not a second
        // one.
        root = ((ConfirmDeleteBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConfirmDeleteBinding) ((Lazy) this.bindingLazy).getValue()).cancel.setOnClickListener(new DismissClickListener2(this));
        ((ConfirmDeleteBinding) ((Lazy) this.bindingLazy).getValue()).confirmDelete.setOnClickListener(new ConfirmClickListener(this));
    }
}
