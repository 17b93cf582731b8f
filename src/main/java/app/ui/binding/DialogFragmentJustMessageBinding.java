/*
 * Keeps typed references to the title, message text and OK button of a simple message dialog whose
 * root is a MaterialCardView. inflate creates the layout and bind resolves the three children by
 * ID in turn, throwing with the name of the first one absent. bind also works on a view tree
 * inflated elsewhere, provided its root is a card view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentJustMessageBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView messageDialogMsg;

  @NonNull
  public final MaterialButton messageDialogOk;

  @NonNull
  public final TextView messageDialogTitle;

  /**
   * Parameter order differs from field order: message, title, button, then root. Message and title
   * are both TextView, so swapping them at a call site compiles and silently exchanges the two
   * labels.
   */
  public DialogFragmentJustMessageBinding(@NonNull TextView messageDialogMsg,
      @NonNull TextView messageDialogTitle, @NonNull MaterialButton messageDialogOk,
      @NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    this.messageDialogMsg = messageDialogMsg;
    this.messageDialogOk = messageDialogOk;
    this.messageDialogTitle = messageDialogTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJustMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJustMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_just_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJustMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path always reports the child that
    // returned null rather than an earlier one.
    missingId: {
      id = R.id.message_dialog_msg;
      TextView messageDialogMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_dialog_msg);
      if (messageDialogMsg == null) {
        break missingId;
      }

      id = R.id.message_dialog_ok;
      MaterialButton messageDialogOk = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.message_dialog_ok);
      if (messageDialogOk == null) {
        break missingId;
      }

      id = R.id.message_dialog_title;
      TextView messageDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_dialog_title);
      if (messageDialogTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's own order, not the field order. The cast needs the
      // root to be a MaterialCardView.
      return new DialogFragmentJustMessageBinding(messageDialogMsg, messageDialogTitle,
          messageDialogOk, (MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
