/*
 * Row click in the horizontal list: if the adapter still accepts clicks and
 * actions.isVideoDownloaded accepts the entity, the row's adapter position is kept as
 * pendingPosition, which clearLoadingItem later reads.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

import views.ViewUtils;

public final class ItemClickListener implements View.OnClickListener {
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;
  public final MusicVideoListAdapter.MusicVideoViewHolder holder;

  public ItemClickListener(final MusicVideoEntity entity, final MusicVideoListAdapter.MusicVideoViewHolder holder, final MusicVideoListAdapter adapter) {
    this.adapter = adapter;
    this.entity = entity;
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    if (adapter.clickable && adapter.actions.isVideoDownloaded(entity)) {
      adapter.pendingPosition = holder.getBindingAdapterPosition();
      // An entity without a local file also blocks further clicks and shows the spinner;
      // clearLoadingItem sets clickable back to true.
      if (!entity.isDownloaded()) {
        adapter.clickable = false;
        ViewUtils.show(holder.binding.itemLoadingProgress);
      }
    }
  }
}
