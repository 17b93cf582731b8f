/*
 * Stop control in the library list: the row is first switched back to the not-downloaded look with
 * showNotDownloaded, then the entity's video id is passed to the listener's onVideoRemovedById.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class HolderStopDownloadClickListener implements View.OnClickListener {
  public final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder;
  public final MusicVideoEntity entity;

  public HolderStopDownloadClickListener(final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder, final MusicVideoEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    holder.showNotDownloaded();
    String videoId = entity.getVideoId();
    holder.getBindingAdapterPosition();
    holder.listener.onVideoRemovedById(videoId);
  }
}
