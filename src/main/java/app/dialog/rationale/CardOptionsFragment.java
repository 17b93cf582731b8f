/*
 * Shows the copy-from-external-to-internal card as a dialog, sets its typeface from the injected
 * fonts and Farsi preference, and hooks up its confirm and cancel buttons. The binding lives in a
 * Lazy built in the constructor, first resolved in onCreateView and reused in onViewCreated, so
 * both see one view tree. appFonts and appPreferences are filled by the Hilt base during onAttach
 * and must be set before onCreateView runs.
 */
package app.dialog.rationale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;
import app.settings.storage.MediaScanLauncher;
import app.ui.binding.DialogFragmentCopyFromExternalToInternalBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import ui.hilt.DialogClickListener;
import ui.hilt.ShareFileClickListener;
import views.ViewUtils;

public final class CardOptionsFragment extends CardOptionsHiltBase {
    public final MediaScanLauncher callback;
    public AppFonts appFonts;
    public AppPreference appPreferences;
    /**
     * Holds a kotlin.Lazy of the binding; mode NONE takes no lock, which is enough while it is
     * read only from lifecycle callbacks.
     */
    public final Object bindingLazy;

    public CardOptionsFragment(MediaScanLauncher callback) {
        this.callback = callback;
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CardOptionsBindingInflater(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Object lazyBinding = bindingLazy;
        MaterialCardView root = ((DialogFragmentCopyFromExternalToInternalBinding) ((Lazy) lazyBinding).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A null field means injection never ran; the Intrinsics call always throws, so the throw
        // null after it is never reached.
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
        // The Farsi flag chooses which font getProFont returns, and applyTypeface spreads it over
        // the card root.
        ViewUtils.applyTypeface(root, fonts.getProFont(preference.isFarsi()));
        // Same Lazy, so this is the root that just got the typeface rather than a fresh inflation.
        MaterialCardView rootView = ((DialogFragmentCopyFromExternalToInternalBinding) ((Lazy) lazyBinding).getValue()).getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Object lazyBinding = bindingLazy;
        ((DialogFragmentCopyFromExternalToInternalBinding) ((Lazy) lazyBinding).getValue()).confirmCopyButton.setOnClickListener(new DialogClickListener(this, 1));
        ((DialogFragmentCopyFromExternalToInternalBinding) ((Lazy) lazyBinding).getValue()).cancelCopyButton.setOnClickListener(new ShareFileClickListener(this, 1));
    }
}
