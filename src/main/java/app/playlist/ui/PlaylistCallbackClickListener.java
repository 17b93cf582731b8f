/*
 * Click listener that passes the playlist captured at bind time to the holder's onItemClick;
 * bindPlaylist attaches a new one to the row root on each bind.
 */
package app.playlist.ui;

import android.view.View;

import com.valnodex.data.local.models.playlist.Playlist;

public final class PlaylistCallbackClickListener implements View.OnClickListener {
    public final PlaylistAdapter.PreviewPlaylistViewHolder holder;
    public final Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.holder.onItemClick.invoke(this.playlist);
    }

    public PlaylistCallbackClickListener(PlaylistAdapter.PreviewPlaylistViewHolder previewPlaylistViewHolder, Playlist playlist) {
        this.holder = previewPlaylistViewHolder;
        this.playlist = playlist;
    }
}
