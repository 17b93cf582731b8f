/*
 * Shows an update dialog for a newer app version. onCreateView inflates the layout, stores it in
 * binding and applies the pro font picked by the Farsi preference. onViewCreated then wires the
 * two buttons and fills in the change log. When the forced version is above the fixed current
 * version, it also locks the dialog open. appFonts and appPreferences must be set before
 * onCreateView, and binding before onViewCreated; reading a missing one throws
 * UninitializedPropertyAccessException naming that field.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppFonts;
import setting.hilt.SettingNavClickListener;
import app.ui.binding.NewAppVersionDialogBinding;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.data.remote.responses.AndroidAppVersion;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionFragment extends HiltPermissionDialogBase {
    public AppPreference appPreferences;
    public final String currentVersion;
    /**
     * Version record that supplies both the change log text and the forced version string compared
     * below.
     */
    public final AndroidAppVersion version;
    public final kotlin.jvm.functions.Function1<String, ?> owner;
    public NewAppVersionDialogBinding binding;
    public AppFonts appFonts;

    public AppVersionFragment(AndroidAppVersion version, kotlin.jvm.functions.Function1<String, ?> owner) {
        // The running build number, kept as text; onViewCreated parses it with Integer.parseInt,
        // so it must stay a plain decimal number.
        this.currentVersion = "97";
        this.version = version;
        this.owner = owner;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, since the dialog framework attaches the returned root
        // itself.
        NewAppVersionDialogBinding binding = NewAppVersionDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        MaterialCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        // The root card and the pro font for the current language preference go to ViewUtils
        // before the root is returned, so styling is done before the view is shown.
        ViewUtils.applyTypeface(root, fonts.getProFont(preferences.isFarsi()));
        NewAppVersionDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        NewAppVersionDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Never mind only dismisses the dialog; it is hidden further down when the update is
        // forced.
        currentBinding.neverMindButton.setOnClickListener(new CloseClickListener(this));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.downloadButton.setOnClickListener(new SettingNavClickListener(this, 1));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TextView changeLog = currentBinding.changeLog;
        AndroidAppVersion version = this.version;
        // The change log is set before the forced-version test, so it shows whether or not the
        // update can be skipped.
        changeLog.setText(version.getChangeLog());
        // A forced update leaves no way to skip it.
        if (Integer.parseInt(this.currentVersion) < Integer.parseInt(version.getForceVersion())) {
            // Both sides are compared as ints, not strings: a forced version "100" is above "97"
            // as numbers, even though "100" sorts before "97" as text. A force version that is not
            // a number makes parseInt throw NumberFormatException.
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // GONE, so the button also takes no space. Example: current 97 below forced
            // 98 hides it; at 97 it stays.
            currentBinding.neverMindButton.setVisibility(View.GONE);
            // Nor can back or a tap outside close it.
            setCancelable(false);
        }
    }
}
