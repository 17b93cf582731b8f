package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link R.layout#dialog_reward_layout}
 * layout.
 */
@SuppressWarnings("unused")
public final class DialogRewardLayoutBinding implements ViewBinding {

  /**
   * Typed as plain View, so any top-level element in the layout is accepted without a cast.
   */
  @NonNull
  public final View root;
  /** The {@code R.id.divider} view. */
  public final View divider;
  /** The {@code R.id.close_button} view. */
  @NonNull
  public final View closeButton;
  /** The {@code R.id.primary_button} view. */
  @NonNull
  public final View primaryButton;
  /** The {@code R.id.heading_text} view. */
  @NonNull
  public final TextView headingText;
  /** The {@code R.id.secondary_button} view. */
  @NonNull
  public final View secondaryButton;
  /** The {@code R.id.textViewTitle} view. */
  @NonNull
  public final TextView titleText;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the root keeps the parent's layout params; it is added
    // afterwards only on request.
    View root = inflater.inflate(R.layout.dialog_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static DialogRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static DialogRewardLayoutBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // buttons, content_scroll and divider are optional in this layout
      id = R.id.buttons;
      // These three lookups have no null check, so binding goes on when they are absent; id is
      // overwritten by the next lookup.
      ConstraintLayout buttons = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      id = R.id.content_scroll;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(root, id);
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      // From here on each view is required; a null breaks out and the method throws naming the ID.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.primary_button;
      View primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.heading_text;
      TextView headingText = (TextView) ViewBindings.findChildViewById(root, id);
      if (headingText == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      View secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Required for the check but not stored on the binding.
      id = R.id.textViewDesc;
      TextView textViewDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (textViewDesc == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (textViewTitle == null) {
        break missingId;
      }
      // textViewTitle is stored in the field named titleText; buttons and contentScroll are dropped
      // after lookup.
      return new DialogRewardLayoutBinding(root, divider, closeButton, primaryButton, headingText, secondaryButton, textViewTitle);
    }
    // id still names the lookup that failed, because each assignment to id comes just before its
    // lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * divider has no NonNull mark and may be passed as null.
   */
  public DialogRewardLayoutBinding(@NonNull View root, View divider,
      @NonNull View closeButton, @NonNull View primaryButton, @NonNull TextView headingText,
      @NonNull View secondaryButton, @NonNull TextView titleText) {
    this.root = root;
    this.divider = divider;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.headingText = headingText;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
