/*
 * Passes its artist to the holder's onDeleteClick callback when clicked;
 * ArtistLinearViewHolder.bindArtist attaches a new one to the delete button on every bind.
 */
package ui.artist;

import android.view.View;

import com.valnodex.data.local.models.artist.Artist;

public final class ArtistDeleteClickListener implements View.OnClickListener {
    public final UserArtistsAdapter.ArtistLinearViewHolder holder;
    public final Artist artist;

    public ArtistDeleteClickListener(UserArtistsAdapter.ArtistLinearViewHolder holder, Artist artist) {
        this.holder = holder;
        this.artist = artist;
    }

    @Override 
    public final void onClick(View view) {
        holder.onDeleteClick.invoke(artist);
    }
}
