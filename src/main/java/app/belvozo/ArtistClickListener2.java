package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

/**
 * Tapping the artist text passes the artist id and the artist name to onVideoSaved, with no
 * photo (the video's is not the artist's).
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
                "");
    }

}
