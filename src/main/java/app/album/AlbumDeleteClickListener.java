/*
 * Delete-button listener for AlbumListAdapter rows. bind2 attaches one holding the row's album,
 * and a click passes that album to the holder's onDeleteClick. AlbumListAdapter supplies a
 * NoOpAlbumCallback for that callback, so there the click has no effect.
 */
package app.album;

import android.view.View;

import com.valnodex.data.local.models.album.Album;

public final class AlbumDeleteClickListener implements View.OnClickListener {
    public final AlbumListAdapter.AlbumListViewHolder adapter;
    public final Album album;

    public AlbumDeleteClickListener(AlbumListAdapter.AlbumListViewHolder albumListViewHolder, Album album) {
        this.adapter = albumListViewHolder;
        this.album = album;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onDeleteClick.invoke(this.album);
    }
}
