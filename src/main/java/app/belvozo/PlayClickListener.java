/*
 * A click on the more button of a horizontal-list row hands the whole entity to
 * actions.onVideoUpdated; the row's long press makes the same call.
 */
package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

public final class PlayClickListener implements View.OnClickListener {
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;

  public PlayClickListener(final MusicVideoListAdapter adapter, final MusicVideoEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View it) {
    adapter.actions.onVideoUpdated(entity);
  }
}
