/*
 * Row click in the library list: when allowPlayback returns true and the listener's
 * isVideoDownloaded accepts the entity, the row's current adapter position is passed to
 * onPositionClick.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import views.ViewUtils;

public final class HolderItemClickListener implements View.OnClickListener {
  public final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder;
  public final MusicVideoEntity entity;

  public HolderItemClickListener(final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder, final MusicVideoEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {

    if (holder.allowPlayback.invoke() && holder.listener.isVideoDownloaded(entity)) {
      holder.onPositionClick.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
      // Only an entity not yet downloaded also gets onToggle(false) and a visible spinner; a
      // downloaded one is reported without these steps.
      if (!entity.isDownloaded()) {
        holder.onToggle.invoke(Boolean.FALSE);
        ViewUtils.show(holder.binding.itemLoadingProgress);
      }
    }
  }
}
