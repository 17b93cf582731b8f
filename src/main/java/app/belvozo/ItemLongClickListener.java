/*
 * Sends a long press on a linear row to onVideoUpdated, the same callback the more button uses,
 * with the entity captured when the row was bound.
 */
package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;

    public ItemLongClickListener(LinearMusicVideoAdapter linearMusicVideoAdapter, MusicVideoEntity musicVideoEntity) {
        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
    }

    @Override
    public final boolean onLongClick(View it) {
        ((MusicVideoStorageCallbacks) adapter.listener).onVideoUpdated(
                this.entity);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
