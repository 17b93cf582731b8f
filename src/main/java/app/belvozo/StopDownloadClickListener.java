/*
 * Handles a tap on a row's downloading layout: it switches the row back to the not-downloaded
 * layout, which also zeroes the progress bar, and then asks the callbacks to remove the video by
 * its id.
 */
package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class StopDownloadClickListener implements View.OnClickListener {

    public final LinearMusicVideoAdapter.LinearMusicVideoViewHolder holder;
    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;

    public StopDownloadClickListener(
            MusicVideoEntity musicVideoEntity,
            LinearMusicVideoAdapter.LinearMusicVideoViewHolder linearMusicVideoViewHolder,
            LinearMusicVideoAdapter linearMusicVideoAdapter) {

        this.holder = linearMusicVideoViewHolder;
        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
    }

    @Override
    public final void onClick(View it) {
        // The row is reset before the callback runs, so it changes even if the removal call
        // throws.
        this.holder.showNotDownloaded();
        String videoId = this.entity.getVideoId();
        this.holder.getBindingAdapterPosition();
        ((MusicVideoStorageCallbacks)
                adapter.listener)
                .onVideoRemovedById(videoId);
    }

}
