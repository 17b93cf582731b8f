/*
 * Binds the image provider dialog layout, whose root is a MaterialCardView. It exposes two
 * ConstraintLayout choices named for camera and gallery, a cancel MaterialButton, a separator view
 * and a title TextView. Both inflate overloads delegate to bind, which requires eight children to
 * exist. Three of them, camera_ic, gallery_ic and inputs_container, are checked but not kept. A
 * missing child aborts binding with a NullPointerException that names it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link R.layout#dialog_choose_image_provider}
 * layout.
 */
@SuppressWarnings("unused")
public final class DialogChooseImageProviderBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; bind casts it to MaterialCardView only after all eight lookups
   * pass, so a wrong root type shows up as ClassCastException.
   */
  @NonNull
  public final MaterialCardView root;
  /** The {@code R.id.camera_btn} view. */
  @NonNull
  public final ConstraintLayout cameraButton;
  /** The {@code R.id.cancel_btn} view. */
  @NonNull
  public final MaterialButton cancelButton;
  /** The {@code R.id.gallery_btn} view. */
  @NonNull
  public final ConstraintLayout galleryButton;
  /** The {@code R.id.seperator} view. */
  @NonNull
  public final View separator;
  /** The {@code R.id.title} view. */
  @NonNull
  public final TextView title;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static DialogChooseImageProviderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params and returns
    // the card itself, which bind needs as its root.
    View root =
        inflater.inflate(R.layout.dialog_choose_image_provider, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static DialogChooseImageProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static DialogChooseImageProviderBinding bind(@NonNull View root) {
    int id;
    // Each null lookup breaks to the throw after this block, and id is reassigned before each
    // lookup, so it always names the view that failed.
    missingId: {
      id = R.id.camera_btn;
      ConstraintLayout cameraButton = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (cameraButton == null) {
        break missingId;
      }
      // The camera and gallery icons and inputs_container must be present for bind to succeed, but
      // the views found are not stored in any field.
      id = R.id.camera_ic;
      ImageView cameraIc = (ImageView) ViewBindings.findChildViewById(root, id);
      if (cameraIc == null) {
        break missingId;
      }
      id = R.id.cancel_btn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.gallery_btn;
      ConstraintLayout galleryButton = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (galleryButton == null) {
        break missingId;
      }
      id = R.id.gallery_ic;
      ImageView galleryIc = (ImageView) ViewBindings.findChildViewById(root, id);
      if (galleryIc == null) {
        break missingId;
      }
      id = R.id.inputs_container;
      ConstraintLayout inputsContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (inputsContainer == null) {
        break missingId;
      }
      id = R.id.seperator;
      // Looked up without a cast, so any view class under R.id.seperator is accepted, and the
      // field is typed as View.
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      // Argument order must match the constructor; cameraButton and galleryButton share a type, so
      // swapping them would compile but bind each row to the wrong field.
      return new DialogChooseImageProviderBinding((MaterialCardView) root, cameraButton,
          cancelButton, galleryButton, separator, title);
    }
    // For example, if only gallery_ic is missing, camera_btn, camera_ic, cancel_btn and
    // gallery_btn pass, id holds R.id.gallery_ic at the break, and its resource name ends the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Assigns the views without checks; direct callers must pass non-null views that match the
   * layout.
   */
  public DialogChooseImageProviderBinding(@NonNull MaterialCardView root,
      @NonNull ConstraintLayout cameraButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout galleryButton, @NonNull View separator, @NonNull TextView title) {
    this.root = root;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.separator = separator;
    this.title = title;
  }

  /**
   * Narrows the return type to MaterialCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
