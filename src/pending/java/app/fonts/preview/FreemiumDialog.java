/*
 * Dialog that tells the user about a freemium period. onCreateView inflates FreemiumDialogBinding
 * and applies the pro font, chosen by appPreferences.isFarsi(), to the card. onViewCreated fills
 * the description from freemium_desc with freemiumHours inserted, and wires the close button to
 * FreemiumDismissListener. appFonts and appPreferences are never assigned here.
 * GeneratedFreemiumDialog.onAttach injects the dialog before the view is created.
 */
package app.fonts.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppFonts;
import app.ui.binding.FreemiumDialogBinding;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import com.valnodex.utils.AppPreference;

import collections.Intrinsics;

import java.util.Arrays;

import views.ViewUtils;

public final class FreemiumDialog extends GeneratedFreemiumDialog {
    public FreemiumDialogBinding binding;
    public AppPreference appPreferences;
    public AppFonts appFonts;
    /**
     * Given as a String and inserted as is, with no number formatting or unit added.
     */
    public final String freemiumHours;

    public FreemiumDialog(String freemiumHours) {
        Intrinsics.e(freemiumHours, "freemiumHours");
        this.freemiumHours = freemiumHours;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        FreemiumDialogBinding freemiumDialogBindingInflate = FreemiumDialogBinding.inflate(layoutInflater, container, false);
        Intrinsics.d(freemiumDialogBindingInflate, "inflate(...)");
        this.binding = freemiumDialogBindingInflate;
        MaterialCardView root = freemiumDialogBindingInflate.getRoot();
        Intrinsics.d(root, "getRoot(...)");
        AppFonts appFonts = this.appFonts;
        // A null field ends onCreateView with a throw before any font is applied. The same holds
        // for appPreferences and binding below.
        if (appFonts == null) {
            Intrinsics.j("appFonts");
            throw null;
        }
        AppPreference appPreference = this.appPreferences;
        if (appPreference == null) {
            Intrinsics.j("appPreferences");
            throw null;
        }
        // The pro font is the only typeface set; no view here gets a bold face.
        ViewUtils.applyTypeface(root, appFonts.getProFont(appPreference.isFarsi()));
        FreemiumDialogBinding freemiumDialogBinding = this.binding;
        if (freemiumDialogBinding != null) {
            return freemiumDialogBinding.getRoot();
        }
        Intrinsics.j("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        // binding was set in onCreateView, so the description and the button exist when this
        // method runs.
        super.onViewCreated(view, bundle);
        FreemiumDialogBinding freemiumDialogBinding = this.binding;
        if (freemiumDialogBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        TextView textView = freemiumDialogBinding.description;
        String string = getString(R.string.freemium_desc);
        Intrinsics.d(string, "getString(...)");
        // The hours text fills the format string's first placeholder. For example, with
        // freemiumHours "3" that placeholder becomes "3".
        textView.setText(String.format(string, Arrays.copyOf(new Object[]{this.freemiumHours}, 1)));
        FreemiumDialogBinding freemiumDialogBinding2 = this.binding;
        if (freemiumDialogBinding2 != null) {
            // The close button is the only control wired here; it goes through
            // FreemiumDismissListener.
            freemiumDialogBinding2.closeButton.setOnClickListener(new FreemiumDismissListener(this));
        } else {
            Intrinsics.j("binding");
            throw null;
        }
    }
}
