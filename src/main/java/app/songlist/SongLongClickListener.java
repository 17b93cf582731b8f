package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

public final class SongLongClickListener implements View.OnLongClickListener {
    public final SongsAdapter adapter;
    public final Song song;

    public SongLongClickListener(SongsAdapter adapter, Song song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final boolean onLongClick(View view) {
        Song song = this.song;
        // Returning true consumes the long press, so no further handling such as a click
        // follows.
        adapter.listener2.onSongAdded2(song);
        return true;
    }
}
