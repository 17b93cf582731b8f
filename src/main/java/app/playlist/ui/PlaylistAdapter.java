/*
 * Shows playlists as preview rows, capped at three unless showAll is set. setPlaylists copies a
 * list into playlists and redraws every row, after which RecyclerView builds rows with
 * onCreateViewHolder and fills them with onBindViewHolder. Each PreviewPlaylistViewHolder gets the
 * adapter's font settings and item callback, plus a NoOpPlaylistCallback as its delete callback.
 * The entry whose id is "-1" is drawn with an add icon instead of a loaded image.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.ui.binding.PlaylistItemBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.SearchType;

import views.ViewUtils;

import ui.library.artists.AlbumKt;

public final class PlaylistAdapter extends RecyclerView.Adapter {

    public final boolean bold;
    public final AppFonts appFonts;
    public final boolean showAll;
    public final Function1<Playlist, Unit> onItemClick;
    public final ArrayList<Playlist> playlists = new ArrayList<>();

    @Override
    public final int getItemCount() {
        // without showAll at most three playlists are shown
        if (!this.showAll) {
            ArrayList<Playlist> arrayList = this.playlists;
            // With five playlists and showAll false this returns 3; with two it returns 2, so
            // entries after the third are never bound.
            if (arrayList.size() > 3) {
                return 3;
            }
            return arrayList.size();
        }
        return this.playlists.size();
    }

    @Override
    public final long getItemId(int position) {
        // RecyclerView consults this only when stable ids are enabled; it reads the same list
        // index the row is bound from.
        return this.playlists.get(position).getItemUniqueId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        PreviewPlaylistViewHolder previewPlaylistViewHolder = (PreviewPlaylistViewHolder) viewHolder;
        // The index is the holder's current position in this adapter, from
        // getBindingAdapterPosition, rather than pos.
        Object get = this.playlists.get(previewPlaylistViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(get, "get(...)");
        // SearchType.Deep is not History, so bindPlaylist hides the delete button on every row
        // this adapter binds.
        previewPlaylistViewHolder.bindPlaylist((Playlist) get, SearchType.Deep);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int x) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_playlist_linear_layout, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        // The delete callback is a NoOpPlaylistCallback, so a delete click on these rows has no
        // effect beyond its argument check.
        return new PreviewPlaylistViewHolder(inflate, this.bold, this.appFonts, this.onItemClick, new NoOpPlaylistCallback());
    }

    public final void setPlaylists(List<Playlist> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<Playlist> arrayList = this.playlists;
        // Clearing first makes a repeated call replace rather than append; an empty list leaves
        // zero rows.
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Row holder that applies fonts once at creation and, on each bind, styles itself for either a
     * normal playlist or the "-1" entry.
     */
    public static final class PreviewPlaylistViewHolder extends RecyclerView.ViewHolder {
        public final Function1<Playlist, Unit> onItemClick;
        public final Function1<Playlist, Unit> onDeleteClick;
        public final PlaylistItemBinding binding;

        public PreviewPlaylistViewHolder(View view, boolean bold, AppFonts appFonts, Function1<? super Playlist, Unit> onItemClick, Function1<? super Playlist, Unit> onDeleteClick) {
            super(view);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            Intrinsics.checkNotNullParameter(onItemClick, "callback");
            Intrinsics.checkNotNullParameter(onDeleteClick, "deleteCallback");
            this.onItemClick = (Function1<Playlist, Unit>) onItemClick;
            this.onDeleteClick = (Function1<Playlist, Unit>) onDeleteClick;
            PlaylistItemBinding bind = PlaylistItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
            // Typefaces are set here and not in bindPlaylist, so a recycled holder keeps them
            // across binds.
            bind.title.setTypeface(appFonts.getBoldFont(bold));
            bind.subTitle.setTypeface(appFonts.getProFont(bold));
        }

        public final void bindPlaylist(Playlist playlist, SearchType searchType) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            PlaylistItemBinding itemBinding = this.binding;
            // Only History shows the delete button; any other SearchType hides it, which also
            // resets a recycled row.
            if (searchType == SearchType.History) {
                ViewUtils.show(itemBinding.deleteButton);
            } else {
                ViewUtils.hide(itemBinding.deleteButton);
            }
            // the "-1" entry is the "create playlist" item
            if (Intrinsics.areEqual(playlist.getPlaylistId(), "-1")) {
                ShapeableImageView thumbnail = itemBinding.thumbnail;
                thumbnail.setImageResource(R.drawable.ic_baseline_add_24);
                // setPadding takes pixels, so the add icon is inset 40 px inside the thumbnail on
                // every side.
                thumbnail.setPadding(40, 40, 40, 40);
                itemBinding.title.setTextSize(16.0f);
                // GONE, so the subtitle takes no space.
                itemBinding.subTitle.setVisibility(View.GONE);

                View itemView = this.itemView;
                thumbnail.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.appListItemBackground, null));
            } else {
                ShapeableImageView thumbnail = itemBinding.thumbnail;
                // Padding, subtitle visibility and background are restored here, so a holder that
                // last showed the "-1" entry does not keep them.
                thumbnail.setPadding(0, 0, 0, 0);
                itemBinding.subTitle.setVisibility(View.VISIBLE);

                View itemView = this.itemView;
                thumbnail.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent, null));
                CustomGlideModule.ImageLoader.load(AlbumKt.photoOrThumbnail(playlist), thumbnail, null, 12);
            }

            itemBinding.title.setText(playlist.getTitle());
            itemBinding.subTitle.setText(playlist.getSubtitle());
            // New listeners capture this holder and the playlist on every bind, so a click reports
            // the playlist bound last.
            itemBinding.getRoot().setOnClickListener(new PlaylistCallbackClickListener(this, playlist));
            itemBinding.deleteButton.setOnClickListener(new PlaylistDeleteClickListener(this, playlist));
        }
    }

    /**
     * appFonts is not checked here; PreviewPlaylistViewHolder checks it when the first row is
     * created.
     */
    public PlaylistAdapter(boolean bold, AppFonts appFonts, boolean showAll, Function1<? super Playlist, Unit> onItemClick) {
        this.bold = bold;
        this.appFonts = appFonts;
        this.showAll = showAll;
        this.onItemClick = (Function1<Playlist, Unit>) onItemClick;
    }
}
