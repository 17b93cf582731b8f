/*
 * Handles a tap on a SongListAdapter row. In selection mode it toggles the song's selected flag,
 * shows or hides the check view, updates the holder's selection list and reports its size. Outside
 * selection mode it gives the songs list and the row's position to setQueue, unless isQueueEmpty
 * returns true, in which case it shows a toast.
 */
package app.songlist;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;

import app.listeners.SongPlaybackCallbacks;

import views.ViewUtils;

import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final SongListAdapter.SongViewHolder holder;
    public final Song song;
    public final List songs;

    public SelectionClickListener(SongListAdapter.SongViewHolder holder, Song song, List songs) {
        this.holder = holder;
        this.song = song;
        this.songs = songs;
    }

    @Override
    public final void onClick(View view) {
        SongListAdapter.SongViewHolder songItemViewHolder = this.holder;
        SongItemBinding binding = songItemViewHolder.binding;
        List<Song> selectionList = songItemViewHolder.selectionList;
        SongPlaybackCallbacks listener = songItemViewHolder.listener;
        Song song = this.song;
        if (songItemViewHolder.selectionMode) {
            boolean selected = song.isSelected();
            boolean newSelected = !selected;
            if (!selected) {
                ViewUtils.show(binding.songSelected);
                selectionList.add(song);
            } else {
                ViewUtils.hide(binding.songSelected);
                selectionList.remove(song);
            }
            song.setSelected(newSelected);
            // Reports the count after the change; for example, 3 selected before adding one
            // reports 4.
            listener.onPositionChanged(selectionList.size());
        } else if (!listener.isQueueEmpty()) {
            // The position is read at tap time, so it reflects moves made since binding.
            int position = songItemViewHolder.getBindingAdapterPosition();
            listener.setQueue(songs, position);
            if (songItemViewHolder.compact) {
                RecyclerView.Adapter bindingAdapter = songItemViewHolder.getBindingAdapter();
                // The binding adapter can be of any type. Only a BaseSongAdapter can show the
                // loading state, so other adapters are skipped, while setSomeSongLoading still
                // runs.
                BaseSongAdapter baseSongAdapter = bindingAdapter instanceof BaseSongAdapter ? (BaseSongAdapter) bindingAdapter : null;
                if (baseSongAdapter != null) {
                    baseSongAdapter.onDownloadResult(song.getSongId(), true);
                }
                listener.setSomeSongLoading(true);
            }
        } else {
            Toast.makeText(songItemViewHolder.itemView.getContext(), R.string.some_song_is_loading, Toast.LENGTH_SHORT).show();
        }
    }
}
