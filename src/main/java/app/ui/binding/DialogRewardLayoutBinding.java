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
  /** The {@code R.id.reward_close} view. */
  @NonNull
  public final View rewardClose;
  /** The {@code R.id.reward_copy} view. */
  @NonNull
  public final View rewardCopy;
  /** The {@code R.id.reward_link} view. */
  @NonNull
  public final TextView rewardLink;
  /** The {@code R.id.reward_share} view. */
  @NonNull
  public final View rewardShare;
  /** The {@code R.id.textViewTitle} view. */
  @NonNull
  public final TextView title;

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
      id = R.id.reward_close;
      View rewardClose = ViewBindings.findChildViewById(root, id);
      if (rewardClose == null) {
        break missingId;
      }
      id = R.id.reward_copy;
      View rewardCopy = ViewBindings.findChildViewById(root, id);
      if (rewardCopy == null) {
        break missingId;
      }
      id = R.id.reward_link;
      TextView rewardLink = (TextView) ViewBindings.findChildViewById(root, id);
      if (rewardLink == null) {
        break missingId;
      }
      id = R.id.reward_share;
      View rewardShare = ViewBindings.findChildViewById(root, id);
      if (rewardShare == null) {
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
      // textViewTitle is stored in the field named title; buttons and contentScroll are dropped
      // after lookup.
      return new DialogRewardLayoutBinding(root, divider, rewardClose, rewardCopy, rewardLink, rewardShare, textViewTitle);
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
      @NonNull View rewardClose, @NonNull View rewardCopy, @NonNull TextView rewardLink,
      @NonNull View rewardShare, @NonNull TextView title) {
    this.root = root;
    this.divider = divider;
    this.rewardClose = rewardClose;
    this.rewardCopy = rewardCopy;
    this.rewardLink = rewardLink;
    this.rewardShare = rewardShare;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
