/*
 * Deferred factory tied to a LyricsFragment: invoke inflates a CopyLyricOptionsDialogBinding from
 * the fragment's layout inflater and returns it untyped.
 */
package app.dialog;

import app.ui.binding.CopyLyricOptionsDialogBinding;
import kk.Function0;

public final class InflateVersionBindingFunction implements Function0 {
    public final LyricsFragment dialog;

    public InflateVersionBindingFunction(LyricsFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        CopyLyricOptionsDialogBinding binding = CopyLyricOptionsDialogBinding.inflate(dialog.getLayoutInflater());
        return binding;
    }
}
