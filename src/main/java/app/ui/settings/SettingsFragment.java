/*
 * Dialog that collects a typed issue description and hands it to the handler given at
 * construction. onCreateView inflates the description layout, stores the binding and applies a
 * font picked from the injected fonts and the Farsi setting. onViewCreated then wires the cancel
 * and done buttons through that stored binding. The injected fields must be set before the view is
 * created, and the binding must exist before onViewCreated runs.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.mainactivity.IssueDescriptionHandler;
import app.ui.binding.DescriptionReportDialogBinding;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseHiltFragment {

    /**
     * Set by SettingsFragmentBinder during injection; onCreateView throws if it is still null.
     */
    public AppFonts appFonts;

    /**
     * Also injected; its isFarsi value is passed to getProFont to choose the font.
     */
    public AppPreference appPreferences;
    /**
     * Written in onCreateView and read again by both button listeners, so it always refers to the
     * most recently inflated view.
     */
    public DescriptionReportDialogBinding binding;

    /**
     * Called once for each accepted description, with the text as its only argument.
     */
    public final IssueDescriptionHandler handler;

    public SettingsFragment(IssueDescriptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DescriptionReportDialogBinding dialogBindingInflate = DescriptionReportDialogBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dialogBindingInflate, "inflate(...)");
        this.binding = dialogBindingInflate;
        MaterialCardView root = dialogBindingInflate.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        if (appFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference appPreference = this.appPreferences;
        if (appPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // The chosen typeface is applied through the whole root layout, not only to one view.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreference.isFarsi()));
        DescriptionReportDialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            return dialogBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DescriptionReportDialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cancel and done use shared listener classes, told apart by the integer passed with the
        // fragment.
        // Cancel (app.playlist.detail.PlaylistDetailMenuClickListener, 1) closes the dialog.
        dialogBinding.cancelButton.setOnClickListener(v -> dismiss());
        DescriptionReportDialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Done (app.library.animation.FragmentClickListener, 2): the typed description goes to the
        // handler and the dialog closes; an empty one is not sent.
        dialogBinding2.doneButton.setOnClickListener(v -> {
            // The binding field is read again on each click, so the text comes from the current
            // view.
            String description = app.util.FileNameUtils.textOf(this.binding.description);
            // With empty text nothing is sent and the dialog stays open for another try.
            if (description.length() > 0) {
                this.handler.invoke(description);
                dismiss();
            }
        });
    }
}
