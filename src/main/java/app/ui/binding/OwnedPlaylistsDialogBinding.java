/*
 * Binds dialog_fragment_owned_playlists, a MaterialCardView dialog that lists playlists in a
 * RecyclerView and has a cancel MaterialButton. inflate creates the view tree and forwards it to
 * bind. bind finds three children in order and returns a binding with the card, the button and the
 * list, or throws for the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class OwnedPlaylistsDialogBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RecyclerView playlistsRecyclerView;

  public OwnedPlaylistsDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull RecyclerView playlistsRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.playlistsRecyclerView = playlistsRecyclerView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedPlaylistsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnedPlaylistsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When attachToParent is true, the root
    // is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_owned_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedPlaylistsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The cancel button's id is plain cancel while its field is cancelButton; id follows each
      // lookup target so that the error path reports the right name.
      id = R.id.cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.playlists_recycler_view;
      RecyclerView playlistsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.playlists_recycler_view);
      if (playlistsRecyclerView == null) {
        break missingId;
      }

      // title_tv has to be present, yet only its presence matters, because the binding has no
      // field for it.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new OwnedPlaylistsDialogBinding((MaterialCardView) rootView, cancelButton,
          playlistsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
