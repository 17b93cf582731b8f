/*
 * Clears a song's downloading and downloaded flags when its progress area is tapped. It copies
 * that to the song's SongSetting entry if there is one, and asks the adapter to rebind the row
 * with an "update" payload. It then reports the song through the holder's onSongPlayed callback.
 */
package app.songlist;

import android.view.View;

import app.model2.SongSetting;

import com.valnodex.data.local.models.song.Song;

public final class CancelDownloadClickListener implements View.OnClickListener {
    public final Song song;
    public final SongListAdapter.SongViewHolder holder;

    public CancelDownloadClickListener(Song song, SongListAdapter.SongViewHolder holder) {
        this.song = song;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        song.setDownloading(false);
        song.setDownloaded(false);
        // song settings
        SongSetting settings = holder.songsSettings.get(song.getSongId());
        if (settings != null) {
            settings.isDownloading = false;
            settings.isDownloaded = false;
        }
        // notify
        if (holder.getBindingAdapter() != null) {
            holder.getBindingAdapter().notifyItemChanged(holder.getBindingAdapterPosition(), "update");
        }
        holder.listener.onSongPlayed(song);
    }
}
