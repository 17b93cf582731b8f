/*
 * Binds the profile screen layout, rooted at a ScrollView. It exposes a back button, a
 * verification warning with its close icon, a gift view, name, username and account type
 * TextViews, and views for the account and avatar actions, purchases, invite text, verification
 * and logout. bind mixes required and optional lookups: optional ones are stored even when null,
 * and those fields, the seven dividers and pageTitle, carry no NonNull annotation. Four optional
 * lookups and the required toolbar are resolved but not kept. A missing required child aborts
 * binding with a NullPointerException that names it.
 */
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link R.layout#fragment_profile}
 * layout.
 */
@SuppressWarnings("unused")
public final class FragmentProfileBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; bind casts it to ScrollView only after all required lookups
   * pass, so a different root type surfaces as ClassCastException.
   */
  @NonNull
  public final ScrollView root;
  /** The {@code R.id.back_btn} view. */
  @NonNull
  public final ImageView backButton;
  /** The {@code R.id.close_verification_warning_view} view. */
  @NonNull
  public final ImageView closeVerificationWarningView;
  /** The {@code R.id.divider1} view. */
  public final View divider1;
  /** The {@code R.id.divider2} view. */
  public final View divider2;
  /** The {@code R.id.divider3} view. */
  public final View divider3;
  /** The {@code R.id.divider4} view. */
  public final View divider4;
  /** The {@code R.id.divider5} view. */
  public final View divider5;
  /** The {@code R.id.divider6} view. */
  public final View divider6;
  /** The {@code R.id.divider7} view. */
  public final View divider7;
  /** The {@code R.id.gift_btn} view. */
  @NonNull
  public final View giftButton;
  /** The {@code R.id.page_title} view. */
  public final TextView pageTitle;
  /** The {@code R.id.profile_account_detail} view. */
  @NonNull
  public final View profileAccountDetail;
  /** The {@code R.id.profile_account_type} view. */
  @NonNull
  public final TextView profileAccountType;
  /** The {@code R.id.profile_avatar} view. */
  @NonNull
  public final View profileAvatar;
  /** The {@code R.id.profile_buy_item} view. */
  @NonNull
  public final View profileBuyItem;
  /** The {@code R.id.profile_change_avatar} view. */
  @NonNull
  public final View profileChangeAvatar;
  /** The {@code R.id.profile_change_name} view. */
  @NonNull
  public final View profileChangeName;
  /** The {@code R.id.profile_change_password} view. */
  @NonNull
  public final View profileChangePassword;
  /** The {@code R.id.profile_free_discription_with_invite} view. */
  @NonNull
  public final View profileFreeDiscriptionWithInvite;
  /** The {@code R.id.profile_logout} view. */
  @NonNull
  public final View profileLogout;
  /** The {@code R.id.profile_name} view. */
  @NonNull
  public final TextView profileName;
  /** The {@code R.id.profile_username} view. */
  @NonNull
  public final TextView profileUsername;
  /** The {@code R.id.profile_verification} view. */
  @NonNull
  public final View profileVerification;
  /** The {@code R.id.verification_warning} view. */
  @NonNull
  public final ConstraintLayout verificationWarning;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies its layout params and still returns the ScrollView
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View root) {
    int id;
    // Only lookups followed by a null check can break out of this block; an optional lookup just
    // moves on, whatever it returns.
    missingId: {
      // actions_card is optional: no check follows and the reference is discarded, so its presence
      // never changes the result.
      id = R.id.actions_card;
      MaterialCardView actionsCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      id = R.id.back_btn;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.close_verification_warning_view;
      ImageView closeVerificationWarningView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (closeVerificationWarningView == null) {
        break missingId;
      }
      // The seven divider lookups have no null checks, and each result goes straight into a field
      // without NonNull, so code that reads divider1 to divider7 must allow for null.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(root, id);
      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(root, id);
      // id is overwritten before every lookup, so a missing optional view never reaches the error
      // message; if divider7 is absent, id moves on to gift_btn and the message can only name a
      // required view.
      id = R.id.gift_btn;
      View giftButton = ViewBindings.findChildViewById(root, id);
      if (giftButton == null) {
        break missingId;
      }
      // header_card is optional and discarded, like actions_card.
      id = R.id.header_card;
      MaterialCardView headerCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      // page_title is optional but stored, so pageTitle may be null after a successful bind.
      id = R.id.page_title;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(root, id);
      id = R.id.profile_account_detail;
      View profileAccountDetail = ViewBindings.findChildViewById(root, id);
      if (profileAccountDetail == null) {
        break missingId;
      }
      id = R.id.profile_account_type;
      TextView profileAccountType = (TextView) ViewBindings.findChildViewById(root, id);
      if (profileAccountType == null) {
        break missingId;
      }
      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(root, id);
      if (profileAvatar == null) {
        break missingId;
      }
      // profile_avatar_container is optional and not kept; a null result here does not stop the
      // lookups that follow.
      id = R.id.profile_avatar_container;
      MaterialCardView profileAvatarContainer = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      id = R.id.profile_buy_item;
      View profileBuyItem = ViewBindings.findChildViewById(root, id);
      if (profileBuyItem == null) {
        break missingId;
      }
      id = R.id.profile_change_avatar;
      View profileChangeAvatar = ViewBindings.findChildViewById(root, id);
      if (profileChangeAvatar == null) {
        break missingId;
      }
      id = R.id.profile_change_name;
      View profileChangeName = ViewBindings.findChildViewById(root, id);
      if (profileChangeName == null) {
        break missingId;
      }
      id = R.id.profile_change_password;
      View profileChangePassword = ViewBindings.findChildViewById(root, id);
      if (profileChangePassword == null) {
        break missingId;
      }
      // profile_email is optional and dropped, so a layout without it still binds.
      id = R.id.profile_email;
      ConstraintLayout profileEmail = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      id = R.id.profile_free_discription_with_invite;
      View profileFreeDiscriptionWithInvite = ViewBindings.findChildViewById(root, id);
      if (profileFreeDiscriptionWithInvite == null) {
        break missingId;
      }
      id = R.id.profile_logout;
      View profileLogout = ViewBindings.findChildViewById(root, id);
      if (profileLogout == null) {
        break missingId;
      }
      id = R.id.profile_name;
      TextView profileName = (TextView) ViewBindings.findChildViewById(root, id);
      if (profileName == null) {
        break missingId;
      }
      id = R.id.profile_username;
      TextView profileUsername = (TextView) ViewBindings.findChildViewById(root, id);
      if (profileUsername == null) {
        break missingId;
      }
      id = R.id.profile_verification;
      View profileVerification = ViewBindings.findChildViewById(root, id);
      if (profileVerification == null) {
        break missingId;
      }
      // toolbar is required, so binding fails without it, yet the AppBarLayout found is not passed
      // to the constructor.
      id = R.id.toolbar;
      AppBarLayout toolbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.verification_warning;
      ConstraintLayout verificationWarning = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (verificationWarning == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order; many of them are plain View or
      // TextView, so a swap would compile but leave fields pointing at the wrong views.
      return new FragmentProfileBinding((ScrollView) root, backButton,
          closeVerificationWarningView, divider1, divider2, divider3, divider4, divider5, divider6,
          divider7, giftButton, pageTitle, profileAccountDetail, profileAccountType,
          profileAvatar, profileBuyItem, profileChangeAvatar,
          profileChangeName, profileChangePassword, profileFreeDiscriptionWithInvite,
          profileLogout, profileName, profileUsername, profileVerification,
          verificationWarning);
    }
    // For example, if only profile_name is missing, every earlier required lookup passes, id holds
    // R.id.profile_name at the break, and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The divider and pageTitle parameters are unannotated and may be null; the others are expected
   * to be non-null, but the constructor does not check them.
   */
  public FragmentProfileBinding(@NonNull ScrollView root,
      @NonNull ImageView backButton, @NonNull ImageView closeVerificationWarningView,
      View divider1, View divider2, View divider3,
      View divider4, View divider5, View divider6,
      View divider7, @NonNull View giftButton,
      TextView pageTitle, @NonNull View profileAccountDetail,
      @NonNull TextView profileAccountType, @NonNull View profileAvatar,
      @NonNull View profileBuyItem,
      @NonNull View profileChangeAvatar, @NonNull View profileChangeName,
      @NonNull View profileChangePassword,
      @NonNull View profileFreeDiscriptionWithInvite, @NonNull View profileLogout,
      @NonNull TextView profileName, @NonNull TextView profileUsername,
      @NonNull View profileVerification,
      @NonNull ConstraintLayout verificationWarning) {
    this.root = root;
    this.backButton = backButton;
    this.closeVerificationWarningView = closeVerificationWarningView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.giftButton = giftButton;
    this.pageTitle = pageTitle;
    this.profileAccountDetail = profileAccountDetail;
    this.profileAccountType = profileAccountType;
    this.profileAvatar = profileAvatar;
    this.profileBuyItem = profileBuyItem;
    this.profileChangeAvatar = profileChangeAvatar;
    this.profileChangeName = profileChangeName;
    this.profileChangePassword = profileChangePassword;
    this.profileFreeDiscriptionWithInvite = profileFreeDiscriptionWithInvite;
    this.profileLogout = profileLogout;
    this.profileName = profileName;
    this.profileUsername = profileUsername;
    this.profileVerification = profileVerification;
    this.verificationWarning = verificationWarning;
  }

  /**
   * Narrows the return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
