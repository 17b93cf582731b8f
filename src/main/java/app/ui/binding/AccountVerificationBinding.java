/*
 * Wraps the inflated account-verification layout and exposes its root plus ten child views as
 * final fields, so callers avoid repeated lookups. A caller either uses one of the two inflate
 * overloads, which both end in bind, or calls bind directly on a view tree it already has. bind
 * resolves every required child in a fixed order. It either returns a fully populated binding or
 * throws on the first absent view, with no partial result. The binding holds no other state, so
 * each instance belongs to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AccountVerificationBinding {
  /**
   * Held as a plain View, unlike the other bindings here, so bind stores rootView without any cast
   * and accepts a root of any view type.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox doNotShowAgain;

  @NonNull
  public final TextView emailSubtitle;

  @NonNull
  public final ConstraintLayout laterContainer;

  @NonNull
  public final TextView phoneNumberSubtitle;

  @NonNull
  public final MaterialCardView verifyEmail;

  @NonNull
  public final ProgressBar verifyEmailProgress;

  @NonNull
  public final TextView verifyEmailTitle;

  @NonNull
  public final MaterialCardView verifyPhoneNumber;

  @NonNull
  public final TextView verifyPhoneNumberTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each is
   * non-null, so a direct caller must supply real views.
   */
  public AccountVerificationBinding(@NonNull View root, @NonNull ImageView closeButton,
      @NonNull CheckBox doNotShowAgain, @NonNull TextView emailSubtitle,
      @NonNull ConstraintLayout laterContainer, @NonNull TextView phoneNumberSubtitle,
      @NonNull MaterialCardView verifyEmail, @NonNull ProgressBar verifyEmailProgress,
      @NonNull TextView verifyEmailTitle, @NonNull MaterialCardView verifyPhoneNumber,
      @NonNull TextView verifyPhoneNumberTitle) {
    this.root = root;
    this.closeButton = closeButton;
    this.doNotShowAgain = doNotShowAgain;
    this.emailSubtitle = emailSubtitle;
    this.laterContainer = laterContainer;
    this.phoneNumberSubtitle = phoneNumberSubtitle;
    this.verifyEmail = verifyEmail;
    this.verifyEmailProgress = verifyEmailProgress;
    this.verifyEmailTitle = verifyEmailTitle;
    this.verifyPhoneNumber = verifyPhoneNumber;
    this.verifyPhoneNumberTitle = verifyPhoneNumberTitle;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params, and
    // attaching is done by hand below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found; e.g. if close_btn is present but do_not_show_again is not, the block exits with id
    // set to do_not_show_again. A view of the wrong type fails its cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById searches below rootView and never matches rootView itself.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.do_not_show_again;
      CheckBox doNotShowAgain = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.do_not_show_again);
      if (doNotShowAgain == null) {
        break missingId;
      }

      id = R.id.email_subtitle;
      TextView emailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.email_subtitle);
      if (emailSubtitle == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      // hint_txt must be present for bind to succeed, though the constructor takes no view for it;
      // the same holds for second_hint and verify_icon.
      TextView hintTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_txt);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.later_container;
      ConstraintLayout laterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.later_container);
      if (laterContainer == null) {
        break missingId;
      }

      id = R.id.phone_number_subtitle;
      TextView phoneNumberSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_number_subtitle);
      if (phoneNumberSubtitle == null) {
        break missingId;
      }

      id = R.id.second_hint;
      TextView secondHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_hint);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.verify_email;
      MaterialCardView verifyEmail = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.verify_email);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verify_email_progress;
      ProgressBar verifyEmailProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.verify_email_progress);
      if (verifyEmailProgress == null) {
        break missingId;
      }

      id = R.id.verify_email_title;
      TextView verifyEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.verify_email_title);
      if (verifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.verify_icon;
      ImageView verifyIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_icon);
      if (verifyIcon == null) {
        break missingId;
      }

      id = R.id.verify_phone_number;
      MaterialCardView verifyPhoneNumber = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.verify_phone_number);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.verify_phone_number_title;
      TextView verifyPhoneNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.verify_phone_number_title);
      if (verifyPhoneNumberTitle == null) {
        break missingId;
      }

      return new AccountVerificationBinding(rootView, closeButton, doNotShowAgain, emailSubtitle,
          laterContainer, phoneNumberSubtitle, verifyEmail, verifyEmailProgress, verifyEmailTitle,
          verifyPhoneNumber, verifyPhoneNumberTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
