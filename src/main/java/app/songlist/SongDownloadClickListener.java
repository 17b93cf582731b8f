/*
 * Handles the download button of a SongsAdapter row. It asks listener2.isSongDownloaded about the
 * song, and only when that returns true marks the song and its setting as downloading.
 */
package app.songlist;

import android.view.View;

import com.valnodex.data.local.models.song.Song;

import app.listeners.SongPlaybackCallbacks;

import app.model2.SongSetting;

public final class SongDownloadClickListener implements View.OnClickListener {
    public final SongsAdapter adapter;
    public final Song song;
    public final SongsAdapter.SongItemViewHolder holder;

    public SongDownloadClickListener(Song song, SongsAdapter.SongItemViewHolder holder, SongsAdapter adapter) {
        this.adapter = adapter;
        this.song = song;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SongsAdapter songAdapter = this.adapter;
        SongPlaybackCallbacks callbacks = songAdapter.listener2;
        Song song = this.song;
        if (callbacks.isSongDownloaded(song)) {
            song.setDownloading(true);
            SongSetting songSetting = songAdapter.settingsById.get(song.getSongId());
            if (songSetting != null) {
                songSetting.isDownloading = true;
            }
            // The "update" payload makes bindSong swap the download button for the cancel button
            // and the progress bar.
            songAdapter.notifyItemChanged(holder.getBindingAdapterPosition(), "update");
        }
    }
}
