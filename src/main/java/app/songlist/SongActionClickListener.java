/*
 * Forwards a tap on a row's more button to the holder's onSongAdded2 callback, passing the song
 * captured when the row was last bound.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongActionClickListener implements View.OnClickListener {
    public final SongListAdapter.SongViewHolder holder;
    public final Song song;

    public SongActionClickListener(Song song, SongListAdapter.SongViewHolder holder) {
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onSongAdded2(song);
    }
}
