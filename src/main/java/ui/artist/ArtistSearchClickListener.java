/*
 * On click, hands its artist to the holder's onItemClick callback;
 * ArtistLinearViewHolder.bindArtist attaches a fresh one to the row's root view on each bind.
 */
package ui.artist;

import android.view.View;

import com.valnodex.data.local.models.artist.Artist;

public final class ArtistSearchClickListener implements View.OnClickListener {
    public final UserArtistsAdapter.ArtistLinearViewHolder holder;
    public final Artist artist;

    public ArtistSearchClickListener(UserArtistsAdapter.ArtistLinearViewHolder holder, Artist artist) {
        this.holder = holder;
        this.artist = artist;
    }

    @Override 
    public final void onClick(View view) {
        holder.onItemClick.invoke(artist);
    }
}
