/*
 * Kotlin function reference whose invoke opens a create-playlist dialog for the bound
 * UserPlaylistsFragment. The entered title goes to a PlaylistTitleCallback for that fragment,
 * which starts the create in its view model.
 */
package app.library.playlist;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.ui.dialog.CreatePlaylistDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImportDialogAction extends FunctionReferenceImpl implements Function0 {
    public ImportDialogAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        UserPlaylistsFragment p0 = (UserPlaylistsFragment) this.receiver;
        // Kotlin idiom: getClass only forces a null check on the receiver.
        p0.getClass();
        BaseDialogFragment dialog = new CreatePlaylistDialog(new PlaylistTitleCallback(p0));
        FragmentManager childFragmentManager = p0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // The dialog is shown in the fragment's child manager, so it is scoped to the playlists
        // fragment.
        dialog.showSafely(childFragmentManager);
        return Unit.INSTANCE;
    }
}
