/*
 * Gives typed access to the "more" bottom sheet: a header with cover, title and subtitle, a drag
 * handle, four action rows (clone, share link, share files, report issue) and a dismiss button.
 * bind checks fifteen ids in alphabetical order and throws naming the first one missing. Nine of
 * those views become fields; the other six are only required to exist. Both inflate overloads
 * route through bind, so a binding never exists without every required view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class MoreBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four action rows are kept as their ConstraintLayout containers. The icons inside them are
   * checked by bind but never exposed.
   */
  @NonNull
  public final ConstraintLayout clonePlaylist;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as a plain View, so any view class with the drag_handle id passes the lookup. Callers
   * get no widget-specific methods.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final MaterialButton neverMind;

  @NonNull
  public final ConstraintLayout reportIssue;

  @NonNull
  public final ConstraintLayout shareFiles;

  @NonNull
  public final ConstraintLayout shareLink;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public MoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clonePlaylist, @NonNull ImageView cover,
      @NonNull View dragHandle, @NonNull MaterialButton neverMind,
      @NonNull ConstraintLayout reportIssue, @NonNull ConstraintLayout shareFiles,
      @NonNull ConstraintLayout shareLink, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.clonePlaylist = clonePlaylist;
    this.cover = cover;
    this.dragHandle = dragHandle;
    this.neverMind = neverMind;
    this.reportIssue = reportIssue;
    this.shareFiles = shareFiles;
    this.shareLink = shareLink;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the sheet is added to parent, which then must not be null. With
    // false, the parent only lends its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checked but not stored, like items_container, more_header, report_problem_icon,
      // share_album_files_icon and share_icon below. If any of them is missing, bind throws even
      // though no field holds it.
      id = R.id.clone_icon;
      ImageView cloneIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloneIcon == null) {
        break missingId;
      }

      id = R.id.clone_playlist;
      ConstraintLayout clonePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (clonePlaylist == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      // findChildViewById's generic result is cast at this assignment. A view with this id of an
      // incompatible class therefore fails with ClassCastException, not the missing-view message.
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.items_container;
      ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.more_header;
      ConstraintLayout moreHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreHeader == null) {
        break missingId;
      }

      id = R.id.never_mind;
      MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
      if (neverMind == null) {
        break missingId;
      }

      id = R.id.report_issue;
      ConstraintLayout reportIssue = ViewBindings.findChildViewById(rootView, id);
      if (reportIssue == null) {
        break missingId;
      }

      id = R.id.report_problem_icon;
      ImageView reportProblemIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemIcon == null) {
        break missingId;
      }

      id = R.id.share_album_files_icon;
      ImageView shareAlbumFilesIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareAlbumFilesIcon == null) {
        break missingId;
      }

      id = R.id.share_files;
      ConstraintLayout shareFiles = ViewBindings.findChildViewById(rootView, id);
      if (shareFiles == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_link;
      ConstraintLayout shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. clonePlaylist, reportIssue, shareFiles and
      // shareLink share one type, as do subtitle and title. Arguments are matched by position, so
      // swapping two of them compiles but binds the wrong row or text.
      return new MoreBottomSheetBinding((ConstraintLayout) rootView, clonePlaylist, cover, dragHandle, neverMind, reportIssue, shareFiles, shareLink, subtitle, title);
    }
    // Reached only through a break. For a layout lacking only drag_handle, the three lookups
    // before it succeed and the message ends with drag_handle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
