/*
 * When the cancel button is tapped, clears the row's downloading and downloaded flags on both the
 * song and its setting. It then redraws the row with the status-only payload, so
 * SongsAdapter.bindSong shows the download button again, and passes the song to
 * listener2.onSongPlayed.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

import app.model2.SongSetting;

public final class SongCancelDownloadClickListener implements View.OnClickListener {
    public final Song song;
    public final SongsAdapter adapter;
    public final SongsAdapter.SongItemViewHolder holder;

    public SongCancelDownloadClickListener(Song song, SongsAdapter.SongItemViewHolder holder, SongsAdapter adapter) {
        this.song = song;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Song song = this.song;
        song.setDownloading(false);
        song.setDownloaded(false);
        SongsAdapter songAdapter = this.adapter;
        SongSetting songSetting = songAdapter.settingsById.get(song.getSongId());
        if (songSetting != null) {
            songSetting.isDownloading = false;
            songSetting.isDownloaded = false;
        }
        songAdapter.notifyItemChanged(holder.getBindingAdapterPosition(), "update");
        songAdapter.listener2.onSongPlayed(song);
    }
}
