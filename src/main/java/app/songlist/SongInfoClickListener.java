/*
 * Sends the song bound to a SongsAdapter row to listener2.onSongAdded2 when that row's info button
 * is tapped.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongInfoClickListener implements View.OnClickListener {
    public final SongsAdapter adapter;
    public final Song song;

    public SongInfoClickListener(SongsAdapter adapter, Song song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Song song = this.song;
        adapter.listener2.onSongAdded2(song);
    }
}
