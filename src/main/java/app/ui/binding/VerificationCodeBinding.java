/*
 * Binds the fragment_enter_verification_code layout. It holds a PinView for entering a code, its
 * confirm button, a progress bar, resend and countdown texts, and a back icon. inflate creates the
 * tree and delegates to bind, which requires nine children in a fixed order and throws naming the
 * first one missing. Unlike the card and ConstraintLayout bindings, the root is kept as a plain
 * View, so the layout's root element may be any view type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.chaos.view.PinView;

public final class VerificationCodeBinding {
   /**
    * Typed as View, so bind never casts it and no root type can cause ClassCastException.
    */
   public final View rootView;

   public final ImageView backBtn;

   public final MaterialButton confirmCode;

   public final TextView enterVerifyTitle;

   public final PinView otpView;

   public final TextView remainedTime;

   public final TextView resendBtn;

   public final TextView sentCodeAddress;

   public final ProgressBar submitProgress;

   public VerificationCodeBinding(
      View rootView,
      ImageView backBtn,
      MaterialButton confirmCode,
      TextView enterVerifyTitle,
      PinView otpView,
      TextView remainedTime,
      TextView resendBtn,
      TextView sentCodeAddress,
      ProgressBar submitProgress) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.confirmCode = confirmCode;
      this.enterVerifyTitle = enterVerifyTitle;
      this.otpView = otpView;
      this.remainedTime = remainedTime;
      this.resendBtn = resendBtn;
      this.sentCodeAddress = sentCodeAddress;
      this.submitProgress = submitProgress;
   }

   public View getRoot() {
      return rootView;
   }

   public static VerificationCodeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static VerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // With attachToRoot false, inflate returns the layout root rather than the parent. addView
      // attaches it only when asked, and that needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_enter_verification_code, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static VerificationCodeBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.back_btn;
         ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (backBtn == null) {
            break missingId;
         }

         id = R.id.confirm_code;
         MaterialButton confirmCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (confirmCode == null) {
            break missingId;
         }

         // enter_verify_subtitle must be present, but the binding exposes only the title.
         id = R.id.enter_verify_subtitle;
         TextView enterVerifySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (enterVerifySubtitle == null) {
            break missingId;
         }

         id = R.id.enter_verify_title;
         TextView enterVerifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (enterVerifyTitle == null) {
            break missingId;
         }

         // id is set before the lookup so that the exception names otp_view if this lookup fails.
         id = R.id.otp_view;
         // The cast requires otp_view to be an PinView; any other view type throws
         // ClassCastException.
         PinView otpView = (PinView) ViewBindings.findChildViewById(rootView, id);
         if (otpView == null) {
            break missingId;
         }

         id = R.id.remained_time;
         TextView remainedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (remainedTime == null) {
            break missingId;
         }

         id = R.id.resend_btn;
         TextView resendBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (resendBtn == null) {
            break missingId;
         }

         id = R.id.sent_code_address;
         TextView sentCodeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (sentCodeAddress == null) {
            break missingId;
         }

         // submit_progress is the last required child; when only it is missing, all eight earlier
         // lookups run before the throw.
         id = R.id.submit_progress;
         ProgressBar submitProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
         if (submitProgress == null) {
            break missingId;
         }

         // rootView is passed uncast, and the eight children follow the constructor's parameter
         // order.
         return new VerificationCodeBinding(rootView, backBtn, confirmCode, enterVerifyTitle,
             otpView, remainedTime, resendBtn, sentCodeAddress, submitProgress);
      }
      // Reached only through a break, so a normal return never builds this message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
