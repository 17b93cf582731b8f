/*
 * Binds dialog_fragment_new_app_version, a MaterialCardView dialog with a scrollable change log, a
 * divider, and download and never-mind buttons. inflate produces the tree, and bind validates
 * eight children before it builds a binding holding the root and four of those views. The other
 * four are checked only for presence. A missing child aborts bind with an exception naming its
 * resource, so bind never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class NewAppVersionDialogBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView changeLog;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialButton neverMindButton;

  public NewAppVersionDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView changeLog, @NonNull View divider,
      @NonNull MaterialButton downloadButton, @NonNull MaterialButton neverMindButton) {
    this.rootView = rootView;
    this.changeLog = changeLog;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.neverMindButton = neverMindButton;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs; the binding's root is this layout's own
    // top view, never the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_new_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppVersionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // The checks run in the listed order, so if both action_buttons and title are absent, the
      // message names action_buttons, the first one tried.
      id = R.id.action_buttons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, R.id.action_buttons);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.change_log;
      TextView changeLog = ViewBindings.findChildViewById(rootView, R.id.change_log);
      if (changeLog == null) {
        break missingId;
      }

      // The scroller, action_buttons, download_from_text and title must all exist for bind to
      // succeed, although none of them reaches a field.
      id = R.id.change_log_scroller;
      ScrollView changeLogScroller = ViewBindings.findChildViewById(rootView, R.id.change_log_scroller);
      if (changeLogScroller == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_btn;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, R.id.download_btn);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_from_text;
      TextView downloadFromText = ViewBindings.findChildViewById(rootView, R.id.download_from_text);
      if (downloadFromText == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMindButton = ViewBindings.findChildViewById(rootView, R.id.never_mind);
      if (neverMindButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Only the card root, the change log, the divider and the two buttons reach the constructor;
      // the cast fails with ClassCastException if the top view is not a MaterialCardView.
      return new NewAppVersionDialogBinding((MaterialCardView) rootView, changeLog, divider,
          downloadButton, neverMindButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
