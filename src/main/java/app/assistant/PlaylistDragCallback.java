package app.assistant;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.songlist.CurrentPlaylistAdapter;

import com.valnodex.data.local.models.song.Song;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles drag reordering of the current playlist list and keeps the adapter, the manager's list,
 * the player info and the controller in step.
 */
public final class PlaylistDragCallback extends ItemTouchHelper.Callback {
    public final PlaylistManager manager;

    public PlaylistDragCallback(PlaylistManager manager) {
        this.manager = manager;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Fixed movement flags, the same for every row.
    return 196608;
}

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newViewHolder) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // A negative adapter position is treated as 0.
    int fromPosition = viewHolder.getAdapterPosition() >= 0 ? viewHolder.getAdapterPosition() : 0;
    int toPosition = newViewHolder.getAdapterPosition() >= 0 ? newViewHolder.getAdapterPosition() : 0;
    PlaylistManager m = manager;
    CurrentPlaylistAdapter adapter = m.playlistAdapter;
    if (adapter != null) {
        Object item = adapter.songs.get(fromPosition);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Song song = (Song)item;
        // The row index is translated to the song's index in the full playlist, because the
        // adapter may show only a slice of it.
        int oldIdx = m.playerInfo.indexOfSong(song.getSongId());
        if (oldIdx == -1) {
            return false;
        }
        // The target row's song gives the other index: with repeat all the rows wrap round past the
        // playing song, so two neighbouring rows need not be neighbours in the full playlist.
        int newIdx = m.playerInfo.indexOfSong(((Song) adapter.songs.get(toPosition)).getSongId());
        CurrentPlaylistAdapter adapter2 = m.playlistAdapter;
        if (adapter2 != null) {
            Collections.swap(adapter2.songs, fromPosition, toPosition);
            Collections.swap(m.songs, oldIdx, newIdx);
            CurrentPlaylistAdapter adapter3 = m.playlistAdapter;
            if (adapter3 != null) {
                adapter3.notifyItemMoved(fromPosition, toPosition);
                PlayerInfoContainer info = m.playerInfo;
                ArrayList<Song> reordered = m.songs;
                // The shared playlist is replaced while holding its lock, so that indexOfSong and
                // selectSong never see it half-rebuilt.
                synchronized (info.currentPlaylist) {
                    if (!info.currentPlaylist.isEmpty()) {
                        info.currentPlaylist.clear();
                    }
                    info.currentPlaylist.addAll(reordered);
                    // The playing song may have moved: its position is looked up again by its id.
                    info.selectSong(info.currentSongId);
                }
                m.controller.mediaController.moveMediaItem(oldIdx, newIdx);
                // The lists swap the two songs, and a move shifts the songs between them, so the song
                // that stood at newIdx goes back to oldIdx (nothing moves when they were neighbours).
                m.controller.mediaController.moveMediaItem(newIdx > oldIdx ? newIdx - 1 : newIdx + 1, oldIdx);
                // Returns false even after a successful move, because the adapter has already been
                // notified of it.
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
        throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("currentPlaylistAdapter");
    throw null;
}

    @Override
    public void onSwiped(RecyclerView.ViewHolder previousViewHolder, int direction) {
    Intrinsics.checkNotNullParameter(previousViewHolder, "viewHolder");
}
}
