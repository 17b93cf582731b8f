/*
 * Long press on a horizontal-list row sends the entity to actions.onVideoUpdated, the same call
 * the more button makes, and returns true so the press is consumed and no click follows.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class PlayLongClickListener implements View.OnLongClickListener {
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;

  public PlayLongClickListener(final MusicVideoListAdapter adapter, final MusicVideoEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final boolean onLongClick(View it) {
    adapter.actions.onVideoUpdated(entity);
    return true;
  }
}
