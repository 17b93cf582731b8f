/*
 * Asks the user to turn on notifications. A lazily inflated NotificationPermissionDialogBinding is
 * styled with the pro font for the current language. The enable button reports true to the
 * callback and then dismisses. The cancel button goes to a SettingDialogListener holding this
 * fragment. HiltBaseFragment's onAttach runs the component inject for this class, which must
 * happen before onCreateView reads appFonts and appPreferences.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppFonts;
import app.media2.NotificationPermissionCallback;
import app.ui.binding.NotificationPermissionDialogBinding;
import views.ViewUtils;
import setting.hilt.SettingDialogListener;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SettingsFragment extends HiltBaseFragment {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    public final NotificationPermissionCallback callback;
    public final Object bindingLazy;

    public SettingsFragment(final NotificationPermissionCallback callback) {
        this.callback = callback;
        // InflateBindingFunction2 inflates through this fragment's getLayoutInflater, which
        // HiltBaseFragment routes through a component-aware clone.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InflateBindingFunction2(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MaterialCardView root = ((NotificationPermissionDialogBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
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
        // Same Lazy instance, so this returns the binding already styled above.
        root = ((NotificationPermissionDialogBinding) ((Lazy) this.bindingLazy).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Below, enable invokes the callback with TRUE before dismissing, so the result is
        // delivered while the dialog still exists.
        super.onViewCreated(view, savedInstanceState);
        ((NotificationPermissionDialogBinding) ((Lazy) this.bindingLazy).getValue()).enableNotification.setOnClickListener(v -> { callback.invoke(Boolean.TRUE); dismiss(); }); // setting.hilt.SettingMultiClickListener kind 2
        ((NotificationPermissionDialogBinding) ((Lazy) this.bindingLazy).getValue()).cancelBtn.setOnClickListener(new SettingDialogListener(this, 1));
    }
}
