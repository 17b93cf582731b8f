/*
 * Passes the song captured at bind time to the CurrentPlaylistAdapter's listener function when its
 * row is tapped.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongClickListener implements View.OnClickListener {
    public final CurrentPlaylistAdapter adapter;
    public final Song song;

    public SongClickListener(CurrentPlaylistAdapter adapter, Song song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Song song = this.song;
        adapter.listener.invoke(song);
    }
}
