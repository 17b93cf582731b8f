/*
 * Lazy initializer that inflates the copy dialog binding for CardOptionsFragment using that
 * fragment's layout inflater.
 */
package app.dialog.rationale;

import app.ui.binding.DialogFragmentCopyFromExternalToInternalBinding;
import kotlin.jvm.functions.Function0;

public final class CardOptionsBindingInflater implements Function0 {
    public final CardOptionsFragment fragment;

    public CardOptionsBindingInflater(CardOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Must run after attach: with no host the fragment cannot build an inflater and throws
        // IllegalStateException.
        return DialogFragmentCopyFromExternalToInternalBinding.inflate(fragment.getLayoutInflater());
    }
}
