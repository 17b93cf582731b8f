/*
 * Click listener that AlbumAdapter.onBindViewHolder attaches to each row's root view. It holds the
 * bound album and, on click, hands it to the adapter's onItemClick callback.
 */
package app.album;

import android.view.View;

import com.valnodex.data.local.models.album.Album;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Album album;

    public AlbumClickListener(AlbumAdapter albumAdapter, Album album) {
        this.adapter = albumAdapter;
        this.album = album;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.album);
    }
}
