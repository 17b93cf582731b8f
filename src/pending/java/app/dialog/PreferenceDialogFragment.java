/*
 * Dialog with a single preference row. onCreateView inflates PreferenceDialogBinding into the
 * binding field and applies the pro font for the current language through ViewUtils.applyFont.
 * onViewCreated attaches a SettingPreferenceClickListener holding this fragment to that row.
 * HiltBaseDialogFragment runs the inject for this class on attach, before onCreateView reads
 * appFonts and appPreferences.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import setting.hilt.SettingPreferenceClickListener;
import app.ui.binding.PreferenceDialogBinding;
import app.utils.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import lk.Intrinsics;

public final class PreferenceDialogFragment extends HiltBaseDialogFragment {
    public PreferenceDialogBinding binding;
    public AppPreference appPreferences;
    public AppFonts appFonts;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot false; the framework attaches the returned root.
        PreferenceDialogBinding preferenceDialogBinding = PreferenceDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(preferenceDialogBinding, "inflate(...)");
        this.binding = preferenceDialogBinding;
        MaterialCardView root = preferenceDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        ViewUtils.applyFont(root, fonts.getProFont(preferences.isFarsi()));
        preferenceDialogBinding = this.binding;
        if (preferenceDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return preferenceDialogBinding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is set in onCreateView; reading it before that hits the uninitialized-property
        // branch below.
        PreferenceDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The listener receives this fragment, so the row's click handling can reach the dialog.
        currentBinding.preferenceItem.setOnClickListener(new SettingPreferenceClickListener(this, 1));
    }
}
