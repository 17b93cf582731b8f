/*
 * Handles a song row's delete button: it reports the row's index to onDelete, removes that song
 * from the adapter's list, then notifies a one-item removal. The position is read from the holder
 * at click time.
 */
package app.playlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SongDeleteClickListener implements View.OnClickListener {
    public final SongsAdapter adapter;
    public final SongsAdapter.SongViewHolder holder;

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the holder has no current adapter position; returning avoids passing
        // it to onDelete and songs.remove.
        if (this.holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.onDelete.invoke(Integer.valueOf(this.holder.getBindingAdapterPosition()));
        this.adapter.songs.remove(this.holder.getBindingAdapterPosition());
        RecyclerView.ViewHolder viewHolder = this.holder;
        this.adapter.notifyItemRangeRemoved(viewHolder.getBindingAdapterPosition(), 1);
    }

    public SongDeleteClickListener(SongsAdapter songsAdapter, SongsAdapter.SongViewHolder songViewHolder) {
        this.adapter = songsAdapter;
        this.holder = songViewHolder;
    }
}
