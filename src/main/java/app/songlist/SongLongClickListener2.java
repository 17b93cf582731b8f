/*
 * Forwards a long press on a row to the holder's onSongAdded2 callback, the same call that the
 * more button makes.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongLongClickListener2 implements View.OnLongClickListener {
    public final SongListAdapter.SongViewHolder holder;
    public final Song song;

    public SongLongClickListener2(Song song, SongListAdapter.SongViewHolder holder) {
        this.holder = holder;
        this.song = song;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.listener.onSongAdded2(song);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
