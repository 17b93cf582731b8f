package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

/**
 * Tapping the artist text passes the artist id, the artist name and the video photo to
 * onVideoSaved.
 */
public final class ArtistClickListener2 implements View.OnClickListener {

    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;

    public ArtistClickListener2(LinearMusicVideoAdapter linearMusicVideoAdapter, MusicVideoEntity musicVideoEntity) {
        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
    }

    @Override
    public final void onClick(View it) {
        ((MusicVideoStorageCallbacks) adapter.listener).onVideoSaved(
                entity.getArtistId(),
                entity.getArtistName(),
                entity.getPhoto());
    }

}
