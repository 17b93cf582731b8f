/*
 * Long press on a library row hands the whole entity to the holder's listener through
 * onVideoUpdated; returning true consumes the event, so no ordinary click fires after it.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class HolderPlayLongClickListener implements View.OnLongClickListener {
  public final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder;
  public final MusicVideoEntity entity;

  public HolderPlayLongClickListener(final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder, final MusicVideoEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final boolean onLongClick(View view) {
    holder.listener.onVideoUpdated(entity);
    return true;
  }
}
