/*
 * Click listener that forwards the AddToSongs action to the owner's performAction for kind 0 and
 * clears the album detail fragment's search text for any other kind.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

public final class AddToSongsClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Fragment owner;

    public AddToSongsClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlbumDetailUiState) this.owner).performAction(AlbumDetailUiState.VideoViewHolder.AddToSongs);
                return;
            // Every kind except 0 lands here, so the owner must then be an AlbumDetailFragment or
            // the cast throws.
            default:
                ((AlbumDetailFragment) this.owner).getBinding().searchInput.setText("");
                return;
        }
    }
}
