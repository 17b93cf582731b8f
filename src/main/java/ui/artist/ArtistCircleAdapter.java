package ui.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;

import app.core.AppFonts;
import ui.library.artists.AlbumKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.binding.AdapterArtistCircleComponentBinding;

import kotlin.jvm.internal.Intrinsics;

/* 
   ArtistCircleAdapter
   RecyclerView adapter displaying artist names and thumbnails with the circle component layout.
   Handles artist binding and item click events.
*/
public final class ArtistCircleAdapter extends RecyclerView.Adapter {

    // ———————————————————————
    // ViewHolder for individual circular artist items
    // ———————————————————————
    public static final class ArtistCircleViewHolder extends RecyclerView.ViewHolder {
        public final AdapterArtistCircleComponentBinding binding;

        public ArtistCircleViewHolder(@NonNull View itemView, boolean bold, AppFonts appFonts) {
            super(itemView);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");

            // Bind layout views
            AdapterArtistCircleComponentBinding binding = AdapterArtistCircleComponentBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;

            // Apply the font to the artist name
            this.binding.artistName.setTypeface(appFonts.getBoldFont(bold));
        }
    }

    // ———————————————————————
    // Adapter properties and state
    // ———————————————————————
    public final ArrayList<Artist> artists;
    /**
     * Passed to each holder as the choice of bold font for the artist name.
     */
    public final boolean bold;
    public final AppFonts fonts;
    /**
     * Unlike the grid adapter, the callback is a Function1; the click listener invokes
     * it with the bound artist.
     */
    public final Function1<Artist, Unit> onItemClick;

    public ArtistCircleAdapter(boolean bold,
                        AppFonts appFonts,
                        Function1<Artist, Unit> onItemClick) {
        this.bold = bold;
        this.fonts = appFonts;
        this.onItemClick = onItemClick;
        // This class has no setter, so rows appear only after callers add to artists and notify
        // the adapter.
        this.artists = new ArrayList<>();
    }

    // ———————————————————————
    // Adapter lifecycle and binding logic
    // ———————————————————————
    @Override
    public final int getItemCount() {
        return artists.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind replaces the thumbnail, name and click listener, so nothing from a recycled
        // row's previous artist survives.
        ArtistCircleViewHolder circleHolder = (ArtistCircleViewHolder) holder;
        Artist artist = artists.get(circleHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(artist, "get(...)");

        // Load artist thumbnail
        CustomGlideModule.ImageLoader.load(
            AlbumKt.photoOrThumbnail(artist),
            circleHolder.binding.artistThumbnail,
            CustomGlideModule.songPlaceholderOptions,
            8
        );

        // Bind artist name
        circleHolder.binding.artistName.setText(artist.getName());

        // Handle click event
        circleHolder.binding.getRoot().setOnClickListener(new ArtistCircleClickListener(this, artist));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_artist_circle_component_layout, parent, false);
        // bold and fonts are fixed per adapter, so the typeface is applied once here rather than
        // on every bind.
        return new ArtistCircleViewHolder(view, bold, fonts);
    }
}
