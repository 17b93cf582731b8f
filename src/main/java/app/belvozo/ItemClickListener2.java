/*
 * Sends a tap on a linear row's more button to the callbacks' onVideoUpdated, with the entity
 * captured when the row was bound.
 */
package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class ItemClickListener2 implements View.OnClickListener {

    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;

    public ItemClickListener2(LinearMusicVideoAdapter linearMusicVideoAdapter, MusicVideoEntity musicVideoEntity) {
        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
    }

    /**
     * The adapter's listener must also implement MusicVideoStorageCallbacks, or this cast fails.
     */
    @Override
    public final void onClick(View it) {
        ((MusicVideoStorageCallbacks) adapter.listener).onVideoUpdated(this.entity);
    }
}
