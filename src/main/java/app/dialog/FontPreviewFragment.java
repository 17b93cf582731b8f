/*
 * Dialog for choosing an image source. Its layout has camera, gallery and cancel buttons, and each
 * gets a listener holding this fragment. The binding is inflated on the first getBinding call and
 * reused afterwards. onCreateView styles the whole card with the pro font and the title with the
 * bold font, both chosen by the one Farsi flag read at the start.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppFonts;
import kotlin.jvm.functions.Function1;
import app.ui.binding.DialogChooseImageProviderBinding;
import views.ViewUtils;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FontPreviewFragment extends HiltImagePickerDialogBase {
    public AppPreference appPreferences;
    public AppFonts appFonts;
    public final Function1<ImageSource, ?> callback;
    public final Object bindingLazy;

    public FontPreviewFragment(final Function1<ImageSource, ?> callback) {
        this.callback = callback;
        // ImageBindingFactory builds the binding on the first read; mode NONE means the Lazy takes
        // no lock.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageBindingFactory(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final AppPreference preferences = this.appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        }

        // Read once, so the card font and the title font are picked for the same language.
        final boolean isFarsi = preferences.isFarsi();
        final MaterialCardView view = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        final AppFonts fonts = this.appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        ViewUtils.applyTypeface(view, fonts.getProFont(isFarsi));
        final TextView title = this.getBinding().title;
        final AppFonts titleFonts = this.appFonts;
        if (titleFonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
        }

        // Applied after the card-wide call, so the bold face is the last typeface set on the
        // title.
        title.setTypeface(titleFonts.getBoldFont(isFarsi));
        final MaterialCardView root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each button's listener receives this fragment, so it can reach the fragment's fields and
        // dismiss it.
        this.getBinding().cameraButton.setOnClickListener(new CameraClickListener(this));
        this.getBinding().galleryButton.setOnClickListener(new GalleryClickListener(this));
        this.getBinding().cancelButton.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Every call reads the same Lazy, so onCreateView and onViewCreated work on the one inflated
     * binding.
     */
    public final DialogChooseImageProviderBinding getBinding() {
        return (DialogChooseImageProviderBinding) ((Lazy) this.bindingLazy).getValue();
    }
}
