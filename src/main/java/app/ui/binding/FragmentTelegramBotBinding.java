/*
 * Binds a ConstraintLayout-rooted screen and exposes fifteen of its children. These include four
 * ConstraintLayout sections for connection states, open and disconnect buttons, a LoadingView, an
 * expiration timer text, a hash text with its container, and name, full name and username texts.
 * The inflate methods produce a root and pass it to bind. bind requires twenty-one children, six
 * of them only for presence, and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import com.valnodex.ui.components.LoadingView;

public final class FragmentTelegramBotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the back_btn id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout disconnectLayout;

  /**
   * Bound from the disconnect_telegram_bot_btn id.
   */
  @NonNull
  public final MaterialButton disconnectTelegramBotButton;

  @NonNull
  public final TextView expirationTimer;

  /**
   * Typed as the app's LoadingView, so the view behind loading_view must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout notConnectedLayout;

  /**
   * Bound from the open_telegram_bot_btn id.
   */
  @NonNull
  public final MaterialButton openTelegramBotButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout statusConnected;

  @NonNull
  public final ConstraintLayout statusPending;

  /**
   * Looked up by its own integer id, separately from telegram_bot_hash_container, so the shared
   * name prefix of the two ids plays no part in the lookup.
   */
  @NonNull
  public final TextView telegramBotHash;

  @NonNull
  public final ConstraintLayout telegramBotHashContainer;

  @NonNull
  public final TextView telegramFullname;

  @NonNull
  public final TextView telegramName;

  @NonNull
  public final TextView telegramUsername;

  /**
   * Stores the views as given, with no null checks. Several parameters share a type, such as
   * statusConnected and statusPending, so a positional mix-up at a call site compiles silently.
   */
  public FragmentTelegramBotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout disconnectLayout,
      @NonNull MaterialButton disconnectTelegramBotButton, @NonNull TextView expirationTimer,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout notConnectedLayout,
      @NonNull MaterialButton openTelegramBotButton, @NonNull TextView pageTitle,
      @NonNull ConstraintLayout statusConnected, @NonNull ConstraintLayout statusPending,
      @NonNull TextView telegramBotHash, @NonNull ConstraintLayout telegramBotHashContainer,
      @NonNull TextView telegramFullname, @NonNull TextView telegramName,
      @NonNull TextView telegramUsername) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.disconnectLayout = disconnectLayout;
    this.disconnectTelegramBotButton = disconnectTelegramBotButton;
    this.expirationTimer = expirationTimer;
    this.loadingView = loadingView;
    this.notConnectedLayout = notConnectedLayout;
    this.openTelegramBotButton = openTelegramBotButton;
    this.pageTitle = pageTitle;
    this.statusConnected = statusConnected;
    this.statusPending = statusPending;
    this.telegramBotHash = telegramBotHash;
    this.telegramBotHashContainer = telegramBotHashContainer;
    this.telegramFullname = telegramFullname;
    this.telegramName = telegramName;
    this.telegramUsername = telegramUsername;
  }

  /**
   * Returns the ConstraintLayout as its own type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelegramBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, then adds the root only when attachToParent is true. In that case
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTelegramBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telegram_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelegramBotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first null breaks out. With several
    // views absent, only the one whose id sorts first is named.
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backButton == null) {
        break missingId;
      }

      // bot_action_container is required for binding, but no field keeps it.
      id = R.id.bot_action_container;
      ConstraintLayout botActionContainer = ViewBindings.findChildViewById(rootView, R.id.bot_action_container);
      if (botActionContainer == null) {
        break missingId;
      }

      // bot_status_card is required for binding, but no field keeps it.
      id = R.id.bot_status_card;
      MaterialCardView botStatusCard = ViewBindings.findChildViewById(rootView, R.id.bot_status_card);
      if (botStatusCard == null) {
        break missingId;
      }

      id = R.id.disconnect_layout;
      ConstraintLayout disconnectLayout = ViewBindings.findChildViewById(rootView, R.id.disconnect_layout);
      if (disconnectLayout == null) {
        break missingId;
      }

      id = R.id.disconnect_telegram_bot_btn;
      MaterialButton disconnectTelegramBotButton = ViewBindings.findChildViewById(rootView, R.id.disconnect_telegram_bot_btn);
      if (disconnectTelegramBotButton == null) {
        break missingId;
      }

      id = R.id.expiration_timer;
      TextView expirationTimer = ViewBindings.findChildViewById(rootView, R.id.expiration_timer);
      if (expirationTimer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.not_connected_layout;
      ConstraintLayout notConnectedLayout = ViewBindings.findChildViewById(rootView, R.id.not_connected_layout);
      if (notConnectedLayout == null) {
        break missingId;
      }

      id = R.id.open_telegram_bot_btn;
      MaterialButton openTelegramBotButton = ViewBindings.findChildViewById(rootView, R.id.open_telegram_bot_btn);
      if (openTelegramBotButton == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.status_connected;
      ConstraintLayout statusConnected = ViewBindings.findChildViewById(rootView, R.id.status_connected);
      if (statusConnected == null) {
        break missingId;
      }

      id = R.id.status_pending;
      ConstraintLayout statusPending = ViewBindings.findChildViewById(rootView, R.id.status_pending);
      if (statusPending == null) {
        break missingId;
      }

      id = R.id.telegram_bot_hash;
      TextView telegramBotHash = ViewBindings.findChildViewById(rootView, R.id.telegram_bot_hash);
      if (telegramBotHash == null) {
        break missingId;
      }

      id = R.id.telegram_bot_hash_container;
      ConstraintLayout telegramBotHashContainer = ViewBindings.findChildViewById(rootView, R.id.telegram_bot_hash_container);
      if (telegramBotHashContainer == null) {
        break missingId;
      }

      // telegram_desc_tv is required for binding, but no field keeps it.
      id = R.id.telegram_desc_tv;
      TextView telegramDescTv = ViewBindings.findChildViewById(rootView, R.id.telegram_desc_tv);
      if (telegramDescTv == null) {
        break missingId;
      }

      id = R.id.telegram_fullname;
      TextView telegramFullname = ViewBindings.findChildViewById(rootView, R.id.telegram_fullname);
      if (telegramFullname == null) {
        break missingId;
      }

      // telegram_help_tv and telegram_icon are both required for binding, but no field keeps
      // either.
      id = R.id.telegram_help_tv;
      TextView telegramHelpTv = ViewBindings.findChildViewById(rootView, R.id.telegram_help_tv);
      if (telegramHelpTv == null) {
        break missingId;
      }

      id = R.id.telegram_icon;
      ImageView telegramIcon = ViewBindings.findChildViewById(rootView, R.id.telegram_icon);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.telegram_name;
      TextView telegramName = ViewBindings.findChildViewById(rootView, R.id.telegram_name);
      if (telegramName == null) {
        break missingId;
      }

      id = R.id.telegram_username;
      TextView telegramUsername = ViewBindings.findChildViewById(rootView, R.id.telegram_username);
      if (telegramUsername == null) {
        break missingId;
      }

      // toolbar is required for binding, but no field keeps it.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, not the lookup order, and omit the
      // six presence-only views. A root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      return new FragmentTelegramBotBinding((ConstraintLayout) rootView, backButton,
          disconnectLayout, disconnectTelegramBotButton, expirationTimer, loadingView,
          notConnectedLayout, openTelegramBotButton, pageTitle, statusConnected, statusPending,
          telegramBotHash, telegramBotHashContainer, telegramFullname, telegramName,
          telegramUsername);
    }
    // For example, if only telegram_icon is missing, seventeen lookups succeed first. id then
    // holds telegram_icon, and the message ends with package:id/telegram_icon, while the name,
    // username and toolbar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
