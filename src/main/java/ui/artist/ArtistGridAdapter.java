/*
 * Grid adapter that shows each artist's thumbnail and name and reports taps through onItemClick.
 * setArtists swaps in a new list and redraws everything. onCreateViewHolder inflates the item
 * layout and applies the bold or regular font once per holder. onBindViewHolder loads the image,
 * sets the name and attaches a listener for the artist now in that holder.
 */
package ui.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import app.core.AppFonts;
import app.ui.binding.ArtistComponentBinding;
import ui.library.artists.AlbumKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ArtistGridAdapter extends RecyclerView.Adapter {
    public final ArrayList<Artist> artists;
    public final boolean bold;
    public final AppFonts fonts;
    public final Function1<Artist, Unit> onItemClick;

    public static final class ArtistGridViewHolder extends RecyclerView.ViewHolder {
        public final ArtistComponentBinding binding;

        public ArtistGridViewHolder(View itemView, boolean bold, AppFonts appFonts) {
            super(itemView);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            ArtistComponentBinding binding = ArtistComponentBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;
            // The font depends only on the adapter-wide bold flag, so it is set when the holder is
            // created rather than on each bind.
            this.binding.artistName.setTypeface(appFonts.getBoldFont(bold));
        }
    }

    public ArtistGridAdapter(boolean bold, AppFonts appFonts, Function1<? super Artist, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.bold = bold;
        this.fonts = appFonts;
        // The callback accepts Artist or any supertype, so narrowing it to Function1<Artist, Unit>
        // is an unchecked cast that cannot fail for Artist arguments.
        this.onItemClick = (Function1<Artist, Unit>) onItemClick;
        this.artists = new ArrayList();
    }

    @Override 
    public final int getItemCount() {
        return this.artists.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistGridViewHolder artistHolder = (ArtistGridViewHolder) holder;
        Object obj = this.artists.get(artistHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Artist artist = (Artist) obj;
        
        ArtistComponentBinding binding = artistHolder.binding;
        // Reads the shared request options before loading
        CustomGlideModule.ImageLoader.load(
            AlbumKt.photoOrThumbnail(artist),
            binding.artistThumbnail,
            CustomGlideModule.songPlaceholderOptions,
            false
        );
        
        binding.artistName.setText(artist.getName());
        // A new listener per bind keeps a recycled holder from reporting the artist it showed
        // earlier.
        binding.getRoot().setOnClickListener(new ArtistGridClickListener(this, artist));
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_artist_component_layout, parent, false);
        return new ArtistGridViewHolder(view, this.bold, this.fonts);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the grid; an empty list clears it.
     */
    public final void setArtists(List<Artist> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.artists.clear();
        this.artists.addAll(list);
        notifyDataSetChanged();
    }
}
