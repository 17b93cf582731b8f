/*
 * Gives typed access to a card layout that shows lyrics together with the song title, the artist
 * name and album art. It is built by inflating layout_lyric_share_card or by wrapping an inflated
 * root. bind requires nine child ids but hands only four of them, plus the root, to the
 * constructor. If any of the other five is missing, binding still fails, with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutLyricShareCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_album_art, the image inside the card. The cv_album_art card around it is checked
   * but not kept.
   */
  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView lyrics;

  @NonNull
  public final TextView songTitle;

  public LayoutLyricShareCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView albumArt, @NonNull final TextView artistName,
      @NonNull final TextView lyrics, @NonNull final TextView songTitle) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artistName = artistName;
    this.lyrics = lyrics;
    this.songTitle = songTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLyricShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The explicit
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_lyric_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricShareCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Presence checks only: cv_album_art, iv_app_logo, ll_brand_pill, ll_song_info and
      // tv_app_name must all exist, but none of them reaches the constructor. A missing one breaks
      // out of the block just like a stored view would.
      id = R.id.cv_album_art;
      CardView cvAlbumArt = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      // A break from any lookup leaves id at the value that failed, which the error path below
      // resolves to a name.
      id = R.id.iv_album_art;
      ImageView albumArt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ll_brand_pill;
      LinearLayout llBrandPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrandPill == null) {
        break missingId;
      }

      id = R.id.ll_song_info;
      LinearLayout llSongInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSongInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView artistName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.tv_lyrics;
      TextView lyrics = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView songTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // The fields drop the prefixes of their ids: iv_album_art becomes albumArt and tv_song_title
      // becomes songTitle. The root is cast to ConstraintLayout only at this point.
      return new LayoutLyricShareCardBinding((ConstraintLayout) rootView, albumArt, artistName, lyrics, songTitle);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/tv_lyrics,
    // and reports only the first miss in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
