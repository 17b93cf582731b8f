/*
 * Wraps the inflated stream music video layout, a ConstraintLayout root holding a PlayerView, two
 * ConstraintLayout controls and a CardView, in an object with one final field per view. Both
 * inflate overloads end in bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up every child before it calls the constructor, so a binding it returns
 * never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link R.layout#activity_stream_music_video}
 * layout.
 */
@SuppressWarnings("unused")
public final class ActivityStreamMusicVideoBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; bind casts the view it receives to ConstraintLayout only after
   * all four children are found, so a root of another type fails with ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;
  /** The {@code R.id.closeStream} view. */
  @NonNull
  public final ConstraintLayout closeStream;
  /** The {@code R.id.full_screen} view. */
  @NonNull
  public final ConstraintLayout fullScreen;
  /** The {@code R.id.player_view} view. */
  @NonNull
  public final PlayerView playerView;
  /** The {@code R.id.sound_button} view. */
  @NonNull
  public final CardView soundButton;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static ActivityStreamMusicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params, while inflate still
    // returns the layout's own root rather than the parent, so bind always receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_stream_music_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static ActivityStreamMusicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static ActivityStreamMusicVideoBinding bind(@NonNull View root) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; if sound_button alone is absent, the first three lookups succeed and the error names
    // sound_button.
    missingId: {
      id = R.id.closeStream;
      ConstraintLayout closeStream = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (closeStream == null) {
        break missingId;
      }
      id = R.id.full_screen;
      ConstraintLayout fullScreen = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (fullScreen == null) {
        break missingId;
      }
      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.sound_button;
      CardView soundButton = (CardView) ViewBindings.findChildViewById(root, id);
      if (soundButton == null) {
        break missingId;
      }
      return new ActivityStreamMusicVideoBinding((ConstraintLayout) root, closeStream, fullScreen,
          playerView, soundButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // throw keeps bind from ever returning a binding with a null field.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityStreamMusicVideoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout closeStream, @NonNull ConstraintLayout fullScreen,
      @NonNull PlayerView playerView, @NonNull CardView soundButton) {
    this.root = root;
    this.closeStream = closeStream;
    this.fullScreen = fullScreen;
    this.playerView = playerView;
    this.soundButton = soundButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
