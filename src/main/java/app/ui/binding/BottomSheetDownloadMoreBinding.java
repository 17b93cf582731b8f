/*
 * Binds the download "more" bottom sheet layout and exposes its root, a cancel-all row and a
 * never-mind button. inflate builds the tree and defers to bind. bind checks three children in
 * order and either constructs the binding or throws, naming the missing id.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;

public final class BottomSheetDownloadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelAll;

  @NonNull
  public final MaterialButton neverMind;

  public BottomSheetDownloadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelAll, @NonNull MaterialButton neverMind) {
    this.rootView = rootView;
    this.cancelAll = cancelAll;
    this.neverMind = neverMind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDownloadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attachment happens in the next step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_download_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    missingId: {
      id = R.id.cancel_all;
      ConstraintLayout cancelAll = ViewBindings.findChildViewById(rootView,  R.id.cancel_all);
      if (cancelAll == null) {
        break missingId;
      }

      // delete_icon is required by bind even though no field holds it, so a layout without it
      // cannot be bound.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView,  R.id.delete_icon);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView,  R.id.never_mind);
      if (neverMind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a sheet layout with any other root type throws
      // ClassCastException here.
      return new BottomSheetDownloadMoreBinding((ConstraintLayout) rootView, cancelAll, neverMind);
    }
    // If cancel_all and never_mind are both missing, id still holds R.id.cancel_all, because the
    // first break already left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
