/*
 * Starts playback from a tapped SongsAdapter row by giving the adapter's whole songs list and the
 * row's current position to setQueue. When the adapter reports unstreamed songs, the row is first
 * marked as loading and the listener is told that a song is loading. If isQueueEmpty returns true,
 * nothing is queued and a toast appears instead.
 */
package app.songlist;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;

import app.listeners.SongPlaybackCallbacks;

public final class SongPlayClickListener implements View.OnClickListener {
    public final SongsAdapter adapter;
    public final Song song;
    public final SongsAdapter.SongItemViewHolder holder;

    public SongPlayClickListener(Song song, SongsAdapter.SongItemViewHolder holder, SongsAdapter adapter) {
        this.adapter = adapter;
        this.song = song;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SongsAdapter songAdapter = this.adapter;
        SongPlaybackCallbacks callbacks = songAdapter.listener2;
        boolean someSongLoading = callbacks.isQueueEmpty();
        RecyclerView.ViewHolder songItemViewHolder = this.holder;
        if (!someSongLoading) {
            if (songAdapter.hasUnstreamedSongs) {
                songAdapter.onDownloadResult(song.getSongId(), true);
                callbacks.setSomeSongLoading(true);
            }
            // The position is read at click time, so it follows any moves made since the row was
            // bound.
            callbacks.setQueue(songAdapter.songs, songItemViewHolder.getBindingAdapterPosition());
            return;
        }
        Toast.makeText(songItemViewHolder.itemView.getContext(), R.string.some_song_is_loading, Toast.LENGTH_SHORT).show();
    }
}
