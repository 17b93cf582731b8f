/*
 * Shows the permission card as a dialog: onCreateView inflates PermissionDialogBinding, keeps it
 * in binding and applies the typeface picked by the Farsi preference; onViewCreated then makes OK
 * run the AppSettingsOpener callback and dismiss, and Never Mind dismiss alone. The binding is a
 * plain field rather than a Lazy, so onViewCreated depends on onCreateView having set it, and the
 * injected fonts and preferences must already be present.
 */
package app.dialog.rationale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.media2.AppSettingsOpener;
import app.ui.binding.PermissionDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class PreviewCardFragment extends PreviewHiltBase {
    public final AppSettingsOpener callback;
    /**
     * Null until onCreateView assigns it; each read checks and throws rather than returning null.
     */
    public PermissionDialogBinding binding;
    public AppFonts appFonts;
    public AppPreference appPreferences;

    public PreviewCardFragment(AppSettingsOpener callback) {
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing the container with false lets layout params come from the parent while the
        // fragment, not inflate, attaches the view.
        PermissionDialogBinding inflated = PermissionDialogBinding.inflate(inflater, group, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        MaterialCardView root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference preference = appPreferences;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // The Farsi flag decides which font getProFont hands back for the whole card.
        ViewUtils.applyTypeface(root, fonts.getProFont(preference.isFarsi()));
        PermissionDialogBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCardView rootView = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PermissionDialogBinding localBinding = binding;
        if (localBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The callback runs before dismiss is called.
        localBinding.okButton.setOnClickListener(v -> { callback.invoke(); dismiss(); }); // app.ui.fragments.SongClickListener kind 3
        PermissionDialogBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Never Mind only dismisses; the callback is left uninvoked.
        currentBinding.neverMind.setOnClickListener(v -> dismiss()); // ui.library.LibraryActionClickListener kind 3
    }
}
