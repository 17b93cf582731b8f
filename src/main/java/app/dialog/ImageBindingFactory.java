/*
 * Zero-argument function that produces the view binding for the image-source dialog.
 */
package app.dialog;

import androidx.annotation.NonNull;

import app.ui.binding.DialogChooseImageProviderBinding;

public final class ImageBindingFactory implements kotlin.jvm.functions.Function0 {

    public final FontPreviewFragment dialog;

    public ImageBindingFactory(FontPreviewFragment dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public final Object invoke() {
        // Each call inflates a fresh binding from the dialog's own layout inflater, with no parent
        // view.
        return DialogChooseImageProviderBinding.inflate(dialog.getLayoutInflater());
    }

}
