/*
 * Click listener with three actions chosen by kind. Kind 0 forwards the AddToQueue action to the
 * owner's performAction. Kind 1 clears the library fragment's search text. Any other kind takes
 * the album detail screen out of selection mode: it switches the songs adapter's selection off,
 * the reverse of AddAndDownloadClickListener's default branch, and swaps the search toolbar for
 * the default one.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import adapters.DetailSongAdapter;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import app.library.obsalin.LibraryObsaLinFragment;
import utils.ViewUtils;

public final class AddToQueueClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Fragment owner;

    public AddToQueueClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlbumDetailUiState) this.owner).performAction(AlbumDetailUiState.VideoViewHolder.AddToQueue);
                return;
            case 1:
                ((LibraryObsaLinFragment) this.owner).getBinding().searchInput.setText("");
                return;
            default:
                AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.owner;
                // Cleared before the adapter check, so isBackPending is reset even when
                // songsAdapter is null and the branch throws.
                albumDetailFragment.isBackPending = false;
                DetailSongAdapter detailSongAdapter = albumDetailFragment.songsAdapter;
                // The toolbar swap and the doneFab.i call run only once the adapter is found and
                // its selection mode is off.
                if (detailSongAdapter != null) {
                    detailSongAdapter.setSelectionMode(false);
                    ViewUtils.hide(albumDetailFragment.getBinding().searchToolbar);
                    ViewUtils.show(albumDetailFragment.getBinding().defaultToolbar);
                    albumDetailFragment.getBinding().doneFab.i();
                    return;
                }
                Intrinsics.j("songsAdapter");
                throw null;
        }
    }
}
