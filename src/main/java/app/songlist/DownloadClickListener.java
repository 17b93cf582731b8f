/*
 * Marks a song as downloading when its add button is tapped, but only when the holder's listener
 * returns true from isSongDownloaded for that song. It then sets the matching SongSetting flag and
 * rebinds the row with an "update" payload, so bind4 switches the row to the progress area.
 */
package app.songlist;

import android.view.View;

import app.model2.SongSetting;

import com.valnodex.data.local.models.song.Song;

public final class DownloadClickListener implements View.OnClickListener {
    public final SongListAdapter.SongViewHolder holder;
    public final Song song;

    public DownloadClickListener(Song song, SongListAdapter.SongViewHolder holder) {
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        // When isSongDownloaded returns false nothing changes and no rebind is requested.
        if (holder.listener.isSongDownloaded(song)) {
            song.setDownloading(true);
            // song settings
            SongSetting settings = holder.songsSettings.get(song.getSongId());
            if (settings != null) {
                settings.isDownloading = true;
            }
            // notify
            if (holder.getBindingAdapter() != null) {
                holder.getBindingAdapter().notifyItemChanged(holder.getBindingAdapterPosition(), "update");
            }
        }
    }
}
