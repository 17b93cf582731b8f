/*
 * Lists a playlist's songs for editing. Each bind loads the thumbnail and sets title and artists
 * aligned to the chosen side. It then attaches a SongTouchListener to the move button and a
 * SongDeleteClickListener to the delete button. Both listeners reach back into this adapter: one
 * starts drags through itemTouchHelper, the other calls onDelete and removes the entry from songs.
 */
package app.playlist.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;

import app.ui.binding.EditPlaylistSongsItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import app.media.SongKeys;

public final class SongsAdapter extends RecyclerView.Adapter {
    public final Function1<Integer, Unit> onDelete;
    public final ArrayList<Song> songs = new ArrayList<>();
    public final ItemTouchHelper itemTouchHelper;
    public final boolean alignEnd;

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        EditPlaylistSongsItemBinding binding = viewHolder.binding;
        // The song is read at the holder's binding adapter position rather than the position
        // argument.
        Object item = this.songs.get(viewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Song song = (Song) item;
        // alignEnd picks right alignment, otherwise left; the title adds BOTTOM and the artists
        // TOP, so the title hugs the bottom of its view and the artists the top of theirs.
        int gravity = this.alignEnd ? Gravity.RIGHT : Gravity.LEFT;
        ShapeableImageView thumbnail = binding.songThumbnail;
        String songThumbnailUrl = SongKeys.imageUrl(song);
        TextView songTitle = binding.songTitle;
        TextView songArtist = binding.songArtist;

        CustomGlideModule.ImageLoader.load(songThumbnailUrl, thumbnail, null, 12);
        songTitle.setText(song.getTitle());
        songTitle.setGravity(gravity | Gravity.BOTTOM);
        songArtist.setText(song.getArtists());
        songArtist.setGravity(gravity | Gravity.TOP);

        // Both listeners keep the holder rather than a position, so each reads the holder's
        // position when triggered.
        binding.moveBtn.setOnTouchListener(new SongTouchListener(this, viewHolder));
        binding.deleteBtn.setOnClickListener(new SongDeleteClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_playlist_songs_layout, parent, false));
    }

    /**
     * Holder that only keeps the view binding; all per-song data is set in onBindViewHolder.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final EditPlaylistSongsItemBinding binding;

        public SongViewHolder(View view) {
            super(view);
            EditPlaylistSongsItemBinding bind = EditPlaylistSongsItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
        }
    }

    /**
     * itemTouchHelper receives the holder when its move handle is pressed. onDelete receives an
     * index before that song is removed.
     */
    public SongsAdapter(ItemTouchHelper itemTouchHelper, boolean alignEnd, Function1<Integer, Unit> onDelete) {
        this.itemTouchHelper = itemTouchHelper;
        this.alignEnd = alignEnd;
        this.onDelete = onDelete;
    }
}
