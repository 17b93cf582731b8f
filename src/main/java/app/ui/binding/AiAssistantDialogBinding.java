/*
 * Holds typed references to the views of the dialog_ai_assistant layout. Either inflate overload
 * creates the layout and passes its root to bind, which looks up each required child by id and
 * throws on the first one missing; otherwise it builds an instance around the card root. The
 * fields are final, so an instance never changes once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;

// View binding for ai assistant dialog.
public final class AiAssistantDialogBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView aiAssistantDesc;

  @NonNull
  public final TextView aiAssistantTitle;

  @NonNull
  public final MaterialButton btnGotIt;

  public AiAssistantDialogBinding(@NonNull TextView aiAssistantDesc,
      @NonNull TextView aiAssistantTitle, @NonNull MaterialButton btnGotIt,
      @NonNull MaterialCardView rootCard) {
    this.rootCard = rootCard;
    this.aiAssistantDesc = aiAssistantDesc;
    this.aiAssistantTitle = aiAssistantTitle;
    this.btnGotIt = btnGotIt;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAssistantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // without attaching it. Attaching happens by hand below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAssistantDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break out of this labeled block leaves id naming
    // the first view not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.ai_assistant_desc;
      TextView aiAssistantDesc = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantDesc == null) {
        break missingId;
      }

      id = R.id.ai_assistant_title;
      TextView aiAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantTitle == null) {
        break missingId;
      }

      // The icon must exist for bind to succeed, yet the binding keeps no field for it.
      id = R.id.bot_icon;
      ImageView botIcon = ViewBindings.findChildViewById(rootView, id);
      if (botIcon == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The layout's root must itself be a MaterialCardView, or this cast throws
      // ClassCastException.
      return new AiAssistantDialogBinding(aiAssistantDesc, aiAssistantTitle, btnGotIt,
          (MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
