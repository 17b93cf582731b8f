/*
 * Holds the views of fragment_music_video: a ConstraintLayout root with a loading view, an error
 * panel with a retry button, a no-connection layout, a title and the music video RecyclerView. The
 * inflate overloads create the tree and pass it to bind. bind probes seven children in a fixed
 * order and builds the binding only after all of them are found; otherwise it throws, naming the
 * first one that is absent. The fields are final, so a binding stays tied to the one tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class MusicVideoFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView musicVideoRecyclerView;

  @NonNull
  public final NoInternetConnectionLayout noInternetConnection;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView title;

  public MusicVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView musicVideoRecyclerView,
      @NonNull NoInternetConnectionLayout noInternetConnection, @NonNull Button retryButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.musicVideoRecyclerView = musicVideoRecyclerView;
    this.noInternetConnection = noInternetConnection;
    this.retryButton = retryButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVideoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the message names the
      // earliest in the list; for example, error_text is reported before error_view.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.music_video_recycler_view;
      RecyclerView musicVideoRecyclerView = ViewBindings.findChildViewById(rootView, R.id.music_video_recycler_view);
      if (musicVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, R.id.no_internet_connection);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.retry_request_btn;
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_request_btn);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the layout's top element is
      // a ConstraintLayout.
      return new MusicVideoFragmentBinding((ConstraintLayout) rootView, errorView, loadingView,
          musicVideoRecyclerView, noInternetConnection, retryButton, title);
    }
    // The failure is raised as NullPointerException rather than a dedicated type, so callers that
    // catch it must expect that class; the message is the fixed prefix joined to the resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
