/*
 * Builds a view binding on invoke, as a Kotlin lazy initializer whose constructor-fixed kind
 * chooses the layout.
 */
package app.dialog.rationale;

import androidx.fragment.app.Fragment;

import app.mylibrary.mysongs.MySongsFragment;
import app.ui.binding.DialogChooseStorageTypeBinding;
import app.ui.binding.MySongsBinding;
import kotlin.jvm.functions.Function0;

public final class BindingInflater implements Function0 {
    public final int kind;
    public final Fragment host;

    public BindingInflater(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // The kind selects which host fragment's binding gets inflated.
    @Override
    public final Object invoke() {
        // Kind 0 expects a FetchManager host; any other value, say 1, takes the default branch and
        // expects a MySongsFragment, so a mismatched host throws ClassCastException.
        switch (kind) {
            case 0:
                return DialogChooseStorageTypeBinding.inflate(((FetchManager) host).getLayoutInflater());
            default:
                return MySongsBinding.inflate(((MySongsFragment) host).getLayoutInflater());
        }
    }
}
