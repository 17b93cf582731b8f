/*
 * Shows a reorderable list of songs, each row with a thumbnail, title and artists. Binding
 * attaches a SongClickListener that passes the row's song to the listener function, and a
 * SongTouchListener on the row's handle button that starts a drag through the shared
 * ItemTouchHelper. replaceSongs replaces the list as a whole and redraws every row.
 */
package app.songlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CurrentPlaylistItemBinding;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;

import app.media.SongKeys;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrentPlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Supplied by the owner; the touch listener on each row's handle calls startDrag on it.
     */
    public final ItemTouchHelper itemTouchHelper;
    /**
     * Called with the song of a tapped row.
     */
    public final Function1<Song, Unit> listener;
    /**
     * Only replaceSongs changes this list.
     */
    public final ArrayList<Song> songs;

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final CurrentPlaylistItemBinding binding;

        public SongViewHolder(View itemView) {
            super(itemView);
            CurrentPlaylistItemBinding currentPlaylistItemBinding = CurrentPlaylistItemBinding.bind(itemView);
            this.binding = currentPlaylistItemBinding;
        }

        public final CurrentPlaylistItemBinding getBinding() {
            return this.binding;
        }
    }

    public CurrentPlaylistAdapter(ItemTouchHelper itemTouchHelper, Function1<Song, Unit> listener) {
        this.itemTouchHelper = itemTouchHelper;
        this.listener = listener;
        this.songs = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        ArrayList<Song> arrayList = this.songs;
        // The song is read at the holder's current binding position, not at the position argument.
        int adapterPosition = songViewHolder.getBindingAdapterPosition();
        Object obj = arrayList.get(adapterPosition);
        Song song = (Song) obj;
        CurrentPlaylistItemBinding binding = songViewHolder.getBinding();
        RequestOptions song_placeholder_options = CustomGlideModule.songPlaceholderOptions;
        CustomGlideModule.ImageLoader.load(SongKeys.imageUrl(song), binding.songThumbnail, null, 12);
        binding.songTitle.setText(song.getTitle());
        binding.songArtist.setText(song.getArtists());
        // Listeners are created again on each bind, so they capture this row's current song and
        // holder.
        songViewHolder.getBinding().getRoot().setOnClickListener(new SongClickListener(this, song));
        songViewHolder.getBinding().changeRowButton.setOnTouchListener(new SongTouchListener(this, songViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_current_playlist_layout, parent, false));
    }

    public final void replaceSongs(List<Song> newList) {
        ArrayList<Song> arrayList = this.songs;
        // Clearing is skipped for an empty list; the contents end up the same either way.
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        arrayList.addAll(newList);
        this.notifyDataSetChanged();
    }
}
