/*
 * Binds the bottom sheet shown for a clicked download item. It exposes the root, the delete,
 * pause, resume and retry containers, and a never-mind button. inflate builds the sheet layout and
 * passes its root to bind. bind walks ten required ids in a fixed order and either returns a
 * holder over six views or throws for the first id it cannot find. The four icons and the items
 * container must be present but are not kept, so callers reach each action through its container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DownloadItemClickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final MaterialButton neverMindButton;

  @NonNull
  public final ConstraintLayout pauseContainer;

  @NonNull
  public final ConstraintLayout resumeContainer;

  @NonNull
  public final ConstraintLayout retryContainer;

  public DownloadItemClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteContainer, @NonNull MaterialButton neverMindButton,
      @NonNull ConstraintLayout pauseContainer, @NonNull ConstraintLayout resumeContainer,
      @NonNull ConstraintLayout retryContainer) {
    this.rootView = rootView;
    this.deleteContainer = deleteContainer;
    this.neverMindButton = neverMindButton;
    this.pauseContainer = pauseContainer;
    this.resumeContainer = resumeContainer;
    this.retryContainer = retryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemClickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false in every case. The flag only decides the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_download_item_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemClickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after an early break it holds the first missing id.
    // If pause and retry_icon were both absent, the message would name pause.
    missingId: {
      id = R.id.delete;
      ConstraintLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      // Icons are required too: a layout whose container exists but lacks its icon still fails
      // here.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.items_container;
      ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMindButton = ViewBindings.findChildViewById(rootView, id);
      if (neverMindButton == null) {
        break missingId;
      }

      id = R.id.pause;
      ConstraintLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.resume;
      ConstraintLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.resume_icon;
      ImageView resumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeIcon == null) {
        break missingId;
      }

      id = R.id.retry;
      ConstraintLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DownloadItemClickBinding((ConstraintLayout) rootView, deleteContainer,
          neverMindButton, pauseContainer, resumeContainer, retryContainer);
    }
    // A missing view surfaces as a NullPointerException with the resource name appended, never as
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
