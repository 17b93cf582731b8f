package app.playlist.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import com.valnodex.data.local.dao.SongDaoQueryOrRemoveItem;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;

import app.ui.binding.EditPlaylistSongsItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import inflater.ViewInflater;

import thumbnails.SongKeys;

/**
 * Editable song list where each row has a move handle and a delete button. alignEnd moves the text
 * of every row to the right edge.
 */
public final class SongsAdapter extends RecyclerView.Adapter {
    public final SongDaoQueryOrRemoveItem onDelete;
    public final ArrayList<Song> songs = new ArrayList<>();
    public final n_2 layoutManager;
    public final boolean alignEnd;

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        EditPlaylistSongsItemBinding binding = viewHolder.binding;
        Object item = this.songs.get(viewHolder.b());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Song song = (Song) item;
        // RIGHT and LEFT are absolute gravities, so alignEnd does not follow the layout direction.
        int gravity = this.alignEnd ? Gravity.RIGHT : Gravity.LEFT;
        ShapeableImageView thumbnail = binding.songThumbnail;
        String songThumbnailUrl = SongKeys.thumbnailUrl(song);
        TextView songTitle = binding.songTitle;
        TextView songArtist = binding.songArtist;

        CustomGlideModule.Companion.loadImage(songThumbnailUrl, thumbnail, null, 12);
        songTitle.setText(song.getTitle());
        // The horizontal gravity is combined with a vertical one by bitwise OR. For example,
        // RIGHT|BOTTOM for the title and RIGHT|TOP for the artist.
        songTitle.setGravity(gravity | Gravity.BOTTOM);
        songArtist.setText(song.getArtists());
        songArtist.setGravity(gravity | Gravity.TOP);

        // Both listeners are recreated on every bind and capture this holder, so they act on
        // whatever row it currently shows.
        binding.moveButton.setOnTouchListener(new SongTouchListener(this, viewHolder));
        binding.deleteButton.setOnClickListener(new SongDeleteClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout. getItemViewType is not overridden, so viewType is always the
        // default.
        return new SongViewHolder(ViewInflater.inflate(parent, R.layout.adapter_edit_playlist_songs_layout, parent, false, "inflate(...)"));
    }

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
     * layoutManager receives the holder when its move handle is pressed. onDelete receives an
     * index before that song is removed.
     */
    public SongsAdapter(n_2 layoutManager, boolean alignEnd, SongDaoQueryOrRemoveItem onDelete) {
        this.layoutManager = layoutManager;
        this.alignEnd = alignEnd;
        this.onDelete = onDelete;
    }
}
