/*
 * Forwards its artist to the owning ArtistGridAdapter's onItemClick callback on click; one is
 * created per bind, so it names the artist bound at that time.
 */
package ui.artist;

import android.view.View;

import com.valnodex.data.local.models.artist.Artist;

public final class ArtistGridClickListener implements View.OnClickListener {
    public final ArtistGridAdapter adapter;
    public final Artist artist;

    public ArtistGridClickListener(ArtistGridAdapter adapter, Artist artist) {
        this.adapter = adapter;
        this.artist = artist;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(artist);
    }
}
