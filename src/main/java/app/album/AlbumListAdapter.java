/*
 * Shows albums as rows with a thumbnail, title, artist and release year, optionally capped at five
 * rows. addAlbums replaces the backing list and refreshes every row, and getItemCount applies the
 * cap. onCreateViewHolder builds an AlbumListViewHolder with the adapter's fonts, its onItemClick
 * and a NoOpAlbumCallback for delete. onBindViewHolder calls bind2 with SearchType.Deep, which
 * keeps the delete button hidden in this adapter. Row and delete clicks reach the two callbacks
 * through AlbumCallbackClickListener and AlbumDeleteClickListener.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import app.core.AppFonts;
import model.SearchType;
import app.ui.binding.AlbumItemBinding;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.library.artists.AlbumKt;
import kotlin.Unit;

public final class AlbumListAdapter extends RecyclerView.Adapter {
    public final ArrayList<Album> albums = new ArrayList<>();
    public final AppFonts appFonts;
    public final boolean bold;
    public final Function1<Album, Unit> onItemClick;
    /**
     * When false, getItemCount caps the rows at the first five albums; when true, every album is
     * shown.
     */
    public final boolean showAll;

    public static final class AlbumListViewHolder extends RecyclerView.ViewHolder {
        public final AlbumItemBinding binding;
        public final Function1<Album, Unit> onClick;
        public final Function1<Album, Unit> onDeleteClick;

        /**
         * z is the bold flag handed to AppFonts for all three text views; callback receives row
         * clicks and deleteCallback receives delete-button clicks.
         */
        public AlbumListViewHolder(View view, boolean z, AppFonts appFonts, Function1<? super Album, Unit> callback, Function1<? super Album, Unit> deleteCallback) {
            super(view);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");
            this.onClick = (Function1<Album, Unit>) callback;
            this.onDeleteClick = (Function1<Album, Unit>) deleteCallback;
            AlbumItemBinding albumItemBinding = AlbumItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(albumItemBinding, "bind(...)");
            this.binding = albumItemBinding;
            albumItemBinding.albumTitle.setTypeface(appFonts.getBoldFont(z));
            this.binding.albumArtist.setTypeface(appFonts.getProFont(z));
            this.binding.albumReleaseDate.setTypeface(appFonts.getProFont(z));
        }

        public final void bind2(Album album, SearchType searchType) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            AlbumItemBinding albumItemBinding = this.binding;
            // Only SearchType.History shows the delete button and every other type hides it. Both
            // branches are needed because a recycled row keeps the visibility from its earlier
            // bind.
            if (searchType == SearchType.History) {
                ViewUtils.show(albumItemBinding.deleteButton);
            } else {
                ViewUtils.hide(albumItemBinding.deleteButton);
            }
            CustomGlideModule.ImageLoader.load(AlbumKt.photoOrThumbnail(album), albumItemBinding.albumThumbnail, null, 12);
            albumItemBinding.albumTitle.setText(album.getAlbumTitle());
            albumItemBinding.albumArtist.setText(album.getAlbumArtist());
            String releaseAt = album.getReleaseAt();
            // Shows the first four characters of releaseAt, so "2019-05-01" becomes "2019".
            // Anything shorter than four characters hides the date view entirely.
            if (releaseAt.length() >= 4) {
                String strSubstring = releaseAt.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                albumItemBinding.albumReleaseDate.setText(strSubstring);
                // Recycled rows may still have the date hidden from an earlier album
                albumItemBinding.albumReleaseDate.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the missing date takes no space in the row.
                albumItemBinding.albumReleaseDate.setVisibility(View.GONE);
            }
            // Both listeners are recreated on each bind so they capture the album currently shown,
            // not one from an earlier bind of this recycled view.
            albumItemBinding.getRoot().setOnClickListener(new AlbumCallbackClickListener(this, album));
            albumItemBinding.deleteButton.setOnClickListener(new AlbumDeleteClickListener(this, album));
        }
    }

    public AlbumListAdapter(boolean z, AppFonts appFonts, boolean z2, Function1<? super Album, Unit> onItemClick) {
        this.bold = z;
        this.appFonts = appFonts;
        this.showAll = z2;
        this.onItemClick = (Function1<Album, Unit>) onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // With showAll false, 8 albums give 5 rows and 3 albums give 3 rows; with showAll true, 8
        // albums give 8 rows.
        return (this.showAll || this.albums.size() <= 5) ? this.albums.size() : 5;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Returns the album's unique id for position i. RecyclerView consults this only when
        // stable ids are turned on with setHasStableIds.
        return this.albums.get(i).getItemUniqueId();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumListViewHolder albumListViewHolder = (AlbumListViewHolder) viewHolder;
        Object obj = this.albums.get(albumListViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // Always passes SearchType.Deep, so no row from this adapter shows the delete button.
        albumListViewHolder.bind2((Album) obj, SearchType.Deep);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album_linear_layout, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        // The delete callback is a fresh NoOpAlbumCallback, so delete clicks do nothing for rows
        // created here, while row clicks go to onItemClick.
        return new AlbumListViewHolder(viewInflate, this.bold, this.appFonts, this.onItemClick, new NoOpAlbumCallback());
    }

    /**
     * Replaces the albums with the list and refreshes every row (the callers hand it each new
     * sorted or searched list).
     */
    public final void addAlbums(List<Album> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<Album> arrayList = this.albums;
        // Clearing before addAll makes the backing list exactly the given list, with no leftovers
        // from earlier calls.
        arrayList.clear();
        arrayList.addAll(list);
        // Every row is refreshed because the new list may differ from the old one in any position.
        notifyDataSetChanged();
    }
}
