/*
 * Card dialog that only shows the DialogFragmentLoadingBinding layout. The binding is built on
 * demand by an InflaterOrDialogTask holding this fragment, styled with the pro font for the
 * current language and returned as the view. onViewCreated adds no listeners.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import app.settings.storage.InflaterOrDialogTask;
import app.ui.binding.DialogFragmentLoadingBinding;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SimpleCardFragment extends HiltInfoDialogBase {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    /**
     * Initialized at its declaration, so both constructors get the Lazy, including the no-arg one
     * that delegates with 0.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflaterOrDialogTask(this, 1));

    public SimpleCardFragment() {
        // The no-arg constructor is the form the fragment framework needs when it recreates the
        // dialog.
        this(0);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MaterialCardView root = ((DialogFragmentLoadingBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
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
        // This second read returns the same binding from the Lazy rather than a fresh inflation.
        root = ((DialogFragmentLoadingBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Nothing is wired here: the layout gets no handlers from this class.
        super.onViewCreated(view, savedInstanceState);
    }

    // The argument is ignored; only the field initializers run.
    public SimpleCardFragment(int unused) {}
}
