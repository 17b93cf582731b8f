package ui.artist;

import android.view.View;

import com.valnodex.data.local.models.artist.Artist;

/* 
   ArtistCircleClickListener
   Handles click events for artist items.
   Invokes callback with the selected artist.
*/
public final class ArtistCircleClickListener implements View.OnClickListener {
    public final Artist artist;
    public final ArtistCircleAdapter adapter;

    public ArtistCircleClickListener(ArtistCircleAdapter adapter, Artist artist) {
        this.adapter = adapter;
        this.artist = artist;
    }

    @Override 
    public final void onClick(View view) {
        // Reads the adapter's callback at click time, with the artist captured when this listener
        // was created.
        adapter.onItemClick.invoke(artist);
    }
}
