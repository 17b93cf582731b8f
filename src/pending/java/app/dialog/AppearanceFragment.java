/*
 * Dialog fragment that inflates its layout through a lazily created
 * DialogDisableBatteryOptimizationBinding. In onCreateView it applies the font chosen in
 * preferences to the whole card, and in onViewCreated it wires the confirm and dismiss buttons.
 * appFonts and appPreferences must be injected before the view is created. With no callback
 * supplied, the dialog dismisses itself.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DialogDisableBatteryOptimizationBinding;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.lyrics.DescendingClickListener;
import app.lyrics.RecentlyAddedClickListener;

import app.mainactivity.ActivityFinishCallback;

import ui.ViewUtils;

public final class AppearanceFragment extends HiltNoticeDialogBase {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    /**
     * This callback is given at construction; when it is null, onViewCreated dismisses the dialog.
     */
    public final ActivityFinishCallback bindingProvider;
    
    /**
     * Holds a kotlin.Lazy; each getValue call below returns the same binding once it has been
     * created.
     */
    public final Object viewBinding$delegate;
    
    public AppearanceFragment(ActivityFinishCallback bindingProvider) {
        this.bindingProvider = bindingProvider;
        // With NONE thread safety the binding is not synchronized, so it must only be read from
        // the main thread.
        this.viewBinding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DialogBindingInflater(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Object bindingDelegate = viewBinding$delegate;
        // The first getValue call inflates the binding through DialogBindingInflater.
        MaterialCardView root = ((DialogDisableBatteryOptimizationBinding) ((Lazy) bindingDelegate).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = appFonts;
        if (fonts == null) {
            // Throws if injection has not set appFonts, so this method cannot run before
            // injection.
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference preferences = appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // Apply the font chosen in the preferences to the whole dialog content.
        ViewUtils.applyTypeface(root, fonts.getTypeface(preferences.getFont()));
        // Returns the same root that was styled above, because the lazy binding is not inflated
        // again.
        MaterialCardView contentRoot = ((DialogDisableBatteryOptimizationBinding) ((Lazy) bindingDelegate).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(contentRoot, "getRoot(...)");
        return contentRoot;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a callback the dialog closes right away, and no button listeners are attached.
        if (bindingProvider == null) {
            dismiss();
            return;
        }
        // Both listeners receive this dialog and the value 1.
        Object bindingDelegate = viewBinding$delegate;
        ((DialogDisableBatteryOptimizationBinding) ((Lazy) bindingDelegate).getValue()).confirmButton.setOnClickListener(new DescendingClickListener(this, 1));
        ((DialogDisableBatteryOptimizationBinding) ((Lazy) bindingDelegate).getValue()).dismissButton.setOnClickListener(new RecentlyAddedClickListener(this, 1));
    }
}
