/*
 * Download button in the horizontal list passes the entity's video id to actions.isVideoSaved; the
 * listener changes no row views itself, and the holder given to the constructor is not stored.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class ListStartDownloadClickListener implements View.OnClickListener {
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;

  public ListStartDownloadClickListener(final MusicVideoEntity entity, final MusicVideoListAdapter.MusicVideoViewHolder holder, final MusicVideoListAdapter adapter) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View it) {
    adapter.actions.isVideoSaved(entity.getVideoId());
  }
}
