/*
 * Row adapter for artists whose click and delete callbacks live in each ArtistLinearViewHolder
 * rather than in the adapter. onCreateViewHolder gives every holder the adapter's onItemClick, an
 * ArtistNoOpCallback for deletes and showFollow false. onBindViewHolder always binds with
 * SearchType.Deep, so in this adapter the delete button stays hidden and the followed marker
 * tracks artist.isFollowing(). setArtists replaces the list and redraws all rows.
 */
package ui.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import app.core.AppFonts;
import ui.library.artists.AlbumKt;
import app.ui.binding.ArtistLinearItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import model.SearchType;

import views.ViewUtils;

import kotlin.Unit;

/**
 * RecyclerView adapter for displaying a linear list of artists in search results.
 * Supports follow status, delete button, and click callbacks.
 * Can show a limited number of items or display all artists.
 */
public final class UserArtistsAdapter extends RecyclerView.Adapter {
    public final ArrayList<Artist> artists;
    public final boolean bold;
    public final AppFonts fonts;
    /**
     * When false, at most three rows are shown even if more artists are held.
     */
    public final boolean showAll;
    public final Function1<Artist, Unit> onItemClick;

    /**
     * ViewHolder for linear artist items with optional delete functionality.
     * Binds artist data, handles follow status, and manages click interactions.
     */
    public static final class ArtistLinearViewHolder extends RecyclerView.ViewHolder {
        public final ArtistLinearItemBinding binding;
        public final Function1<Artist, Unit> onItemClick;
        public final Function1<Artist, Unit> onDeleteClick;
        /**
         * When true, the row shows the data-type label and never the followed marker.
         */
        public final boolean showFollow;

        public ArtistLinearViewHolder(@NonNull View itemView, boolean bold, AppFonts appFonts, 
                                    Function1<? super Artist, Unit> callback, 
                                    Function1<? super Artist, Unit> deleteCallback, 
                                    boolean showFollow) {
            super(itemView);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            // The adapter constructor does not check onItemClick, so a null callback first fails
            // here, when the first holder is created.
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");

            this.onItemClick = (Function1<Artist, Unit>) callback;
            this.onDeleteClick = (Function1<Artist, Unit>) deleteCallback;
            this.showFollow = showFollow;

            ArtistLinearItemBinding binding = ArtistLinearItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;

            this.binding.artistName.setTypeface(appFonts.getBoldFont(bold));
            // The name uses the bold font, while the followed and data-type labels use the pro
            // font; both are chosen by the same flag.
            this.binding.followed.setTypeface(appFonts.getProFont(bold));
            this.binding.dataType.setTypeface(appFonts.getProFont(bold));
        }

        /**
         * Sets every visibility in both branches because holders are recycled and would otherwise
         * keep the previous artist's state.
         */
        public final void bindArtist(Artist artist, SearchType searchType) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");

            // Only History shows the delete button; every other search type hides it.
            if (searchType == SearchType.History) {
                ViewUtils.show(binding.deleteButton);
            } else {
                ViewUtils.hide(binding.deleteButton);
            }

            TextView artistName = binding.artistName;
            TextView dataType = binding.dataType;
            TextView followed = binding.followed;

            artistName.setText(artist.getName());

            CustomGlideModule.ImageLoader.load(
                AlbumKt.photoOrThumbnail(artist),
                binding.artistThumbnail,
                CustomGlideModule.songPlaceholderOptions,
                8
            );

            // Example: showFollow false with a followed artist shows the followed marker and hides
            // the data-type label; showFollow true shows only the data-type label.
            if (showFollow) {
                ViewUtils.hide(followed);
                ViewUtils.show(dataType);
            } else {
                ViewUtils.hide(dataType);
                if (artist.isFollowing()) {
                    ViewUtils.show(followed);
                } else {
                    ViewUtils.hide(followed);
                }
            }

            // Fresh listeners on each bind make taps report the artist currently in this row.
            binding.getRoot().setOnClickListener(new ArtistSearchClickListener(this, artist));
            binding.deleteButton.setOnClickListener(new ArtistDeleteClickListener(this, artist));
        }
    }

    public UserArtistsAdapter(boolean bold, AppFonts appFonts, boolean showAll, 
                            Function1<? super Artist, Unit> onItemClick) {
        this.bold = bold;
        this.fonts = appFonts;
        this.showAll = showAll;
        this.onItemClick = (Function1<Artist, Unit>) onItemClick;
        this.artists = new ArrayList<>();
    }

    @Override 
    public final int getItemCount() {
        // Example: five artists with showAll false give 3 rows, and the other two stay stored but
        // unbound; two artists give 2.
        if (!showAll && artists.size() > 3) {
            return 3;
        }
        return artists.size();
    }

    @Override 
    public final long getItemId(int position) {
        // The position is always below the item count, which never exceeds the list size, so the
        // lookup stays in range.
        return artists.get(position).getItemUniqueId();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistLinearViewHolder artistHolder = (ArtistLinearViewHolder) holder;
        Object obj = artists.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        artistHolder.bindArtist((Artist) obj, SearchType.Deep);
    }

    @NonNull
    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_artist_linear_layout, parent, false);
        Intrinsics.checkNotNull(view);
        
        // Delete taps from this adapter only pass the artist to ArtistNoOpCallback, which returns
        // without acting.
        ArtistNoOpCallback noOpCallback = new ArtistNoOpCallback();
        return new ArtistLinearViewHolder(view, bold, fonts, onItemClick, noOpCallback, false);
    }

    /**
     * Copies the given artists into the adapter's list; an empty list leaves no rows.
     */
    public final void setArtists(List<Artist> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.artists.clear();
        this.artists.addAll(list);
        notifyDataSetChanged();
    }
}
