/*
 * Click listener that ignores the clicked view and passes every click to its AlbumDetailUiState
 * owner as the DeleteFromSongs action.
 */
package app.ui.listeners;

import android.view.View;

public final class DeleteFromSongsClickListener implements View.OnClickListener {
    public final AlbumDetailUiState owner;

    public DeleteFromSongsClickListener(AlbumDetailUiState owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.performAction(AlbumDetailUiState.VideoViewHolder.DeleteFromSongs);
    }
}
