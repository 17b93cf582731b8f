/*
 * Click listener for the delete button that passes the playlist captured at bind time to the
 * holder's onDeleteClick; bindPlaylist attaches a new one on each bind.
 */
package app.playlist.ui;

import android.view.View;

import com.valnodex.data.local.models.playlist.Playlist;

public final class PlaylistDeleteClickListener implements View.OnClickListener {
    public final PlaylistAdapter.PreviewPlaylistViewHolder holder;
    public final Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.holder.onDeleteClick.invoke(this.playlist);
    }

    public PlaylistDeleteClickListener(PlaylistAdapter.PreviewPlaylistViewHolder previewPlaylistViewHolder, Playlist playlist) {
        this.holder = previewPlaylistViewHolder;
        this.playlist = playlist;
    }
}
