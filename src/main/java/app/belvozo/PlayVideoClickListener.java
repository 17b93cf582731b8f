/*
 * Handles a tap on a linear row. When the adapter is clickable and the callbacks'
 * isVideoDownloaded check passes for the entity, it records the row's position as the adapter's
 * pending position. If the entity is not yet downloaded, it also shows the row's spinner and
 * clears clickable, which locks every row of the adapter.
 */
package app.belvozo;

import android.view.View;

import app.listeners.MusicVideoStorageCallbacks;
import views.ViewUtils;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class PlayVideoClickListener implements View.OnClickListener {

    public final LinearMusicVideoAdapter adapter;
    public final MusicVideoEntity entity;
    public final LinearMusicVideoAdapter.LinearMusicVideoViewHolder holder;

    public PlayVideoClickListener(
            MusicVideoEntity musicVideoEntity,
            LinearMusicVideoAdapter.LinearMusicVideoViewHolder linearMusicVideoViewHolder,
            LinearMusicVideoAdapter linearMusicVideoAdapter) {

        this.adapter = linearMusicVideoAdapter;
        this.entity = musicVideoEntity;
        this.holder = linearMusicVideoViewHolder;
    }

    @Override
    public final void onClick(View it) {
        if (this.adapter.clickable &&
                ((MusicVideoStorageCallbacks)
                        adapter.listener).isVideoDownloaded(this.entity)) {

            adapter.pendingPosition =
                    this.holder.getBindingAdapterPosition();

            if (!entity.isDownloaded()) {
                // Once this is false, no row of this adapter reacts to taps until other code sets
                // clickable again.
                adapter.clickable = false;
                ViewUtils.show(this.holder.binding.itemLoadingProgress);
            }
        }
    }
}
