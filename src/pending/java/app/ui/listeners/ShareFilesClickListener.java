/*
 * Click listener that ignores the clicked view and passes every click to its AlbumDetailUiState
 * owner as the ShareFiles action.
 */
package app.ui.listeners;

import android.view.View;

public final class ShareFilesClickListener implements View.OnClickListener {
    public final AlbumDetailUiState owner;

    public ShareFilesClickListener(AlbumDetailUiState owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.performAction(AlbumDetailUiState.VideoViewHolder.ShareFiles);
    }
}
