/*
 * Click listener that runs one of two actions depending on kind. Kind 0 forwards the
 * AddAndDownloadToSongs action to the owner's performAction. Any other kind puts the album detail
 * screen into song selection mode: it collapses the header, zeroes the selected count, shows
 * selectAll and selectedCount, hides selectionMode and switches the songs adapter to selection.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import adapters.DetailSongAdapter;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import app.ui.binding.AlbumDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

public final class AddAndDownloadClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast to a concrete type inside each branch, so the fragment given must match the kind or the
     * cast throws ClassCastException on click.
     */
    public final Fragment owner;

    public AddAndDownloadClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlbumDetailUiState) this.owner).performAction(AlbumDetailUiState.VideoViewHolder.AddAndDownloadToSongs);
                return;
            default:
                AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.owner;
                albumDetailFragment.getBinding().detailHeader.setExpanded(false);
                albumDetailFragment.getBinding().selectedCount.setText("0");
                AlbumDetailBinding binding = albumDetailFragment.getBinding();
                ViewUtils.show(binding.selectAll);
                binding.doneFab.n(null, true);
                ViewUtils.show(binding.selectedCount);
                ViewUtils.hide(binding.selectionMode);
                DetailSongAdapter detailSongAdapter = albumDetailFragment.songsAdapter;
                // Without songsAdapter the branch ends in Intrinsics.j with the field name and
                // then throw null, so the view changes above are already applied but the adapter's
                // selection is never switched on.
                if (detailSongAdapter != null) {
                    detailSongAdapter.setSelectionMode(true);
                    return;
                }
                Intrinsics.j("songsAdapter");
                throw null;
        }
    }
}
