/*
 * Download button in the library list: it asks the listener's isVideoSaved with the entity's video
 * id and switches the row to the downloading look only when that returns true; otherwise nothing
 * changes.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class HolderStartDownloadClickListener implements View.OnClickListener {
  public final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder;
  public final MusicVideoEntity entity;

  public HolderStartDownloadClickListener(final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder, final MusicVideoEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    if (holder.listener.isVideoSaved(entity.getVideoId())) {
      holder.showDownloading();
    }
  }
}
