/*
 * Row click listener for AlbumListAdapter. bind2 creates one for each bind, holding the album
 * shown, and a click passes that album to the holder's onClick callback, which is the adapter's
 * onItemClick.
 */
package app.album;

import android.view.View;

import com.valnodex.data.local.models.album.Album;

public final class AlbumCallbackClickListener implements View.OnClickListener {
    public final AlbumListAdapter.AlbumListViewHolder adapter;
    public final Album album;

    public AlbumCallbackClickListener(AlbumListAdapter.AlbumListViewHolder albumListViewHolder, Album album) {
        this.adapter = albumListViewHolder;
        this.album = album;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onClick.invoke(this.album);
    }
}
