package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

/**
 * Switches the row to the downloading layout, but only when the callbacks report the video as
 * saved, i.e. its download started (isVideoSaved starts it); otherwise the tap does nothing.
 */
public final class StartDownloadClickListener implements View.OnClickListener {

    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;
    public final LinearMusicVideoAdapter.LinearMusicVideoViewHolder holder;

    public StartDownloadClickListener(
            MusicVideoEntity musicVideoEntity,
            LinearMusicVideoAdapter.LinearMusicVideoViewHolder linearMusicVideoViewHolder,
            LinearMusicVideoAdapter linearMusicVideoAdapter) {

        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
        this.holder = linearMusicVideoViewHolder;
    }

    @Override
    public final void onClick(View it) {

        // adapter.listener is cast on every tap, not at construction. A listener that is not
        // MusicVideoStorageCallbacks throws ClassCastException here, and the row stays as it was.
        if (((MusicVideoStorageCallbacks) adapter.listener).isVideoSaved(entity.getVideoId())) {
            holder.showDownloading();
        }
    }
}
