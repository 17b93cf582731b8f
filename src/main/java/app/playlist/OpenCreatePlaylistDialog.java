/*
 * Handles the header's new-playlist entry by showing a confirm dialog on the fragment's child
 * fragment manager. The dialog's result goes to a CreatePlaylistAction for that fragment.
 */
package app.playlist;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.ui.dialog.SimpleConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenCreatePlaylistDialog extends FunctionReferenceImpl implements Function0 {
    public OpenCreatePlaylistDialog(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // The receiver must be the MyPlaylistsFragment given at construction; any other type fails
        // with ClassCastException.
        MyPlaylistsFragment fragment = (MyPlaylistsFragment) this.receiver;
        BaseDialogFragment baseDialogFragment = new SimpleConfirmDialog(new CreatePlaylistAction(fragment));
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        baseDialogFragment.showSafely(childFragmentManager);
        return Unit.INSTANCE;
    }
}
