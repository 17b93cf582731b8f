package app.belvozo;

import android.view.View;

import com.valnodex.data.local.models.music_video.MusicVideoEntity;

/**
 * Artist click in the library list sends artist id and name to onVideoSaved, with no photo.
 */
public final class HolderArtistClickListener implements View.OnClickListener {
  public final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder;
  public final MusicVideoEntity entity;

  public HolderArtistClickListener(final LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder holder, final MusicVideoEntity entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    holder.listener.onVideoSaved(
        entity.getArtistId(),
        entity.getArtistName(),
        ""
    );
  }
}
