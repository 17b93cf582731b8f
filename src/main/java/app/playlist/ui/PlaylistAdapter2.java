/*
 * Shows a paged list of playlists whose last entry may be a loading placeholder. appendPage adds
 * each page, optionally dropping the old placeholder and adding a new one. getItemViewType maps
 * each entry to a layout id, which onCreateViewHolder inflates into a LoadingViewHolder or a
 * PlaylistViewHolder. Only PlaylistViewHolder rows get data and a click listener that passes the
 * playlist to onItemClick.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.ui.binding.AdapterPlaylistComponentLayoutBinding;

import com.valnodex.R;
import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.library.artists.AlbumKt;

public final class PlaylistAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean bold;
    public final AppFonts appFonts;
    public final Function1<Playlist, Unit> onItemClick;
    public final ArrayList<Playlist> playlists = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public final int getItemViewType(int viewType) {
        // The argument indexes playlists; the returned layout resource id doubles as the view
        // type, so onCreateViewHolder can inflate it directly.
        return this.playlists.get(viewType).getLoading() ? R.layout.loading_recycler_view_item : R.layout.adapter_playlist_component_layout;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        Object get = this.playlists.get(viewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(get, "get(...)");
        Playlist playlist = (Playlist) get;
        // Loading rows have nothing to bind and are skipped.
        if (viewHolder instanceof PlaylistViewHolder) {
            PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) viewHolder;
            AdapterPlaylistComponentLayoutBinding binding = playlistViewHolder.binding;
            CustomGlideModule.ImageLoader.load(AlbumKt.photoOrThumbnail(playlist), binding.playlistThumbnail, null, 12);
            binding.playlistTitle.setText(playlist.getTitle());
            binding.playlistSubTitle.setText(playlist.getSubtitle());
            // The listener is recreated on each bind, so it carries the playlist now shown in this
            // row.
            binding.getRoot().setOnClickListener(new PlaylistClickListener(this, playlist));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        // Any view type other than the loading layout yields a PlaylistViewHolder.
        if (i == R.layout.loading_recycler_view_item) {
            Intrinsics.checkNotNull(inflate);
            return new LoadingViewHolder(inflate);
        }
        Intrinsics.checkNotNull(inflate);
        return new PlaylistViewHolder(inflate);
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Inner rather than static so it can read the adapter's appFonts and bold when applying
     * typefaces at creation.
     */
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final AdapterPlaylistComponentLayoutBinding binding;

        public PlaylistViewHolder(View view) {
            super(view);
            AdapterPlaylistComponentLayoutBinding bind = AdapterPlaylistComponentLayoutBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
            AppFonts fonts = PlaylistAdapter2.this.appFonts;
            boolean bold = PlaylistAdapter2.this.bold;
            bind.playlistTitle.setTypeface(fonts.getBoldFont(bold));
            bind.playlistSubTitle.setTypeface(fonts.getProFont(bold));
        }
    }

    public final void appendPage(List<Playlist> list, boolean deleteLoading, boolean appendLoading) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<Playlist> arrayList = this.playlists;
        // The last entry is removed without checking that it is a placeholder, so deleteLoading is
        // meant only after an earlier call appended one. Example: [A, B, loading] with list [C, D]
        // and both flags true becomes [A, B, C, D, loading].
        if (deleteLoading && !arrayList.isEmpty()) {
            // drop the trailing loading placeholder
            arrayList.remove(arrayList.size() - 1);
        }
        arrayList.addAll(list);
        if (appendLoading) {
            // The placeholder goes after the page, so the next call with deleteLoading removes it.
            arrayList.add(Playlist.Companion.loading());
        }
        notifyDataSetChanged();
    }

    public PlaylistAdapter2(boolean bold, AppFonts appFonts, Function1<? super Playlist, Unit> onItemClick) {
        // Only appFonts is checked; onItemClick is stored as given.
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.bold = bold;
        this.appFonts = appFonts;
        this.onItemClick = (Function1<Playlist, Unit>) onItemClick;
    }
}
