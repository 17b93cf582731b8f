/*
 * Shows the move-internal-files card as a dialog with the typeface picked by the Farsi preference,
 * and wires confirm and cancel. The binding sits in a Lazy created in the constructor whose lambda
 * inflates with the fragment's own inflater, so it is first resolved in onCreateView after attach
 * and shared with onViewCreated. Confirm dismisses and then invokes the DownloadScanLauncher
 * callback; cancel only dismisses.
 */
package app.dialog.rationale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.settings.storage.DownloadScanLauncher;
import app.ui.binding.MoveInternalFilesDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class ThemeFragment extends ThemeHiltBase {
    public final DownloadScanLauncher callback;
    public AppFonts appFonts;
    public AppPreference appPreferences;
    /**
     * Object-typed, but holds a kotlin.Lazy; NONE skips locking, relying on lifecycle callbacks
     * for access.
     */
    public final Object bindingLazy;

    public ThemeFragment(DownloadScanLauncher callback) {
        this.callback = callback;
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> MoveInternalFilesDialogBinding.inflate(getLayoutInflater())); // app.musicvideo.ui.MusicVideoLazyAction kind 1
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Object lazyBinding = bindingLazy;
        MaterialCardView root = ((MoveInternalFilesDialogBinding) ((Lazy) lazyBinding).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = appFonts;
        // Unset injection makes the Intrinsics call throw; the throw null after it is unreachable.
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference preference = appPreferences;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        ViewUtils.applyTypeface(root, fonts.getProFont(preference.isFarsi()));
        // Same Lazy, same binding: the root returned is the one that just got the typeface.
        MaterialCardView rootView = ((MoveInternalFilesDialogBinding) ((Lazy) lazyBinding).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Confirm dismisses before invoking the callback, the reverse of the permission dialog's
        // OK, so the callback runs after dismissal is requested.
        Object lazyBinding = bindingLazy;
        ((MoveInternalFilesDialogBinding) ((Lazy) lazyBinding).getValue()).confirmButton.setOnClickListener(v -> { dismiss(); callback.invoke(); }); // app.ui.fragments.ActionClickListener kind 3
        ((MoveInternalFilesDialogBinding) ((Lazy) lazyBinding).getValue()).cancelButton.setOnClickListener(v -> dismiss()); // app.ui.fragments.ContentClickListener kind 4
    }
}
