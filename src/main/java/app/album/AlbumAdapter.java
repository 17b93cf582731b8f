/*
 * Binds a list of albums to RecyclerView rows. onCreateViewHolder inflates the album component
 * layout and builds an AlbumViewHolder, which sets the title and artist typefaces once.
 * onBindViewHolder then fills the thumbnail, title and artist for the album at the holder's
 * position and attaches an AlbumClickListener that reports a click through onItemClick. The albums
 * list is public and mutable and is read directly at bind time. Nothing in this class notifies the
 * RecyclerView when that list changes, so code that edits it must send the notify calls itself.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.album.Album;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;

import app.core.AppFonts;
import app.util.FileNameUtils;
import app.ui.binding.AlbumComponentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.library.artists.AlbumKt;
import kotlin.Unit;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final AppFonts appFonts;
    /**
     * Passed to both AppFonts getters, so every row uses the same weight for its title and artist
     * text.
     */
    public final boolean bold;
    public final Function1<Album, Unit> onItemClick;
    /**
     * Backs both getItemCount and onBindViewHolder, so the row count and the album at each
     * position always come from this one list.
     */
    public final ArrayList<Album> albums = new ArrayList<>();

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final AlbumComponentBinding binding;

        public AlbumViewHolder(View view, boolean bold, AppFonts appFonts) {
            super(view);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            AlbumComponentBinding albumComponentBinding = AlbumComponentBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(albumComponentBinding, "bind(...)");
            this.binding = albumComponentBinding;
            // Typefaces are applied once per holder at creation and not on each bind, since they
            // depend only on the final bold flag and AppFonts.
            albumComponentBinding.albumTitle.setTypeface(appFonts.getBoldFont(bold));
            this.binding.albumArtist.setTypeface(appFonts.getProFont(bold));
        }
    }

    public AlbumAdapter(boolean bold, AppFonts appFonts, Function1<? super Album, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.bold = bold;
        this.appFonts = appFonts;
        this.onItemClick = (Function1<Album, Unit>) onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        // The album is looked up by the holder's binding adapter position at bind time, not by the
        // position argument i.
        Object obj = this.albums.get(albumViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Album album = (Album) obj;
        AlbumComponentBinding albumComponentBinding = albumViewHolder.binding;
        // Same image-loading call as AlbumListAdapter.bind2: the image chosen by
        // AlbumKt.photoOrThumbnail goes into the thumbnail view, with the remaining arguments
        // passed as given.
        CustomGlideModule.ImageLoader.load(AlbumKt.photoOrThumbnail(album), albumComponentBinding.albumThumbnail, null, 12);
        TextView textView = albumComponentBinding.albumTitle;
        textView.setText(album.getAlbumTitle());
        // Gravity is recomputed from each text on every bind, because a recycled view would
        // otherwise keep the previous album's gravity.
        textView.setGravity(FileNameUtils.gravityFor(album.getAlbumTitle()));
        TextView textView2 = albumComponentBinding.albumArtist;
        textView2.setText(album.getAlbumArtist());
        textView2.setGravity(FileNameUtils.gravityFor(album.getAlbumArtist()));
        // A new listener is created on each bind and captures this album, so a recycled row
        // reports the album it currently shows rather than an earlier one.
        albumComponentBinding.getRoot().setOnClickListener(new AlbumClickListener(this, album));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_album_component_layout, viewGroup, false);
        return new AlbumViewHolder(view, this.bold, this.appFonts);
    }
}
