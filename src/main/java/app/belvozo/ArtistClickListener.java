package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

/**
 * Artist label click passes the artist id and name to onVideoSaved, with no photo.
 */
public final class ArtistClickListener implements View.OnClickListener {
  public final MusicVideoListAdapter adapter;
  public final MusicVideoEntity entity;

  public ArtistClickListener(final MusicVideoListAdapter adapter, final MusicVideoEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View it) {
    adapter.actions.onVideoSaved(
        entity.getArtistId(),
        entity.getArtistName(),
        "");
  }
}
