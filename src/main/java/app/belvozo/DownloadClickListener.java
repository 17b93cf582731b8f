/*
 * Click handler for the downloading area of a horizontal-list row. It first returns the row to the
 * not-downloaded look with resetDownloadState, then passes the entity's video id to
 * actions.onVideoRemovedById, so the row already shows the download button when that call runs.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class DownloadClickListener implements View.OnClickListener {
  public final MusicVideoListAdapter.MusicVideoViewHolder holder;
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;

  public DownloadClickListener(final MusicVideoEntity entity, final MusicVideoListAdapter.MusicVideoViewHolder holder, final MusicVideoListAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View it) {
    holder.resetDownloadState();
    String videoId = entity.getVideoId();
    holder.getBindingAdapterPosition();
    adapter.actions.onVideoRemovedById(videoId);
  }
}
