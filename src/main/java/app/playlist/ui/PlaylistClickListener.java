/*
 * Click listener that passes its playlist to the adapter's onItemClick; PlaylistAdapter2 creates
 * one for each playlist row it binds.
 */
package app.playlist.ui;

import android.view.View;

import com.valnodex.data.local.models.playlist.Playlist;

public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistAdapter2 adapter;
    public final Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.playlist);
    }

    public PlaylistClickListener(PlaylistAdapter2 adapter, Playlist playlist) {
        this.adapter = adapter;
        this.playlist = playlist;
    }
}
