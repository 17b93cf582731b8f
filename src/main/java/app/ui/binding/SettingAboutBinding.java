/*
 * Binds the settings about page layout, whose root is a ScrollView holding a back button, a page
 * title, an app version line, a current domain line and three more text entries. inflate always
 * hands the new tree to bind, which checks ten ids in order. bind returns a binding only when all
 * ten are found, keeping seven of them as fields. Otherwise it throws with the first missing id's
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;

public final class SettingAboutBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. bind casts the given view to it, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentDomain;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView telegram;

  @NonNull
  public final TextView textViewInstagram;

  @NonNull
  public final TextView textViewSupport;

  /**
   * Seven views follow the root positionally, six of them TextView, so a swapped pair in bind's
   * call compiles without error.
   */
  public SettingAboutBinding(@NonNull ScrollView rootView, @NonNull TextView appVersion,
      @NonNull ImageView backBtn, @NonNull TextView currentDomain, @NonNull TextView pageTitle,
      @NonNull TextView telegram, @NonNull TextView textViewInstagram,
      @NonNull TextView textViewSupport) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.backBtn = backBtn;
    this.currentDomain = currentDomain;
    this.pageTitle = pageTitle;
    this.telegram = telegram;
    this.textViewInstagram = textViewInstagram;
    this.textViewSupport = textViewSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is a separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was last looked up.
    int id;
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView,  R.id.app_version);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView,  R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.current_domain;
      TextView currentDomain = ViewBindings.findChildViewById(rootView,  R.id.current_domain);
      if (currentDomain == null) {
        break missingId;
      }

      // domain_title and signup_title below are required labels with no field; removing either
      // from the layout makes bind throw.
      id = R.id.domain_title;
      TextView domainTitle = ViewBindings.findChildViewById(rootView,  R.id.domain_title);
      if (domainTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView,  R.id.page_title);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.signup_title;
      TextView signupTitle = ViewBindings.findChildViewById(rootView,  R.id.signup_title);
      if (signupTitle == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextView telegram = ViewBindings.findChildViewById(rootView,  R.id.telegram);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.textViewInstagram;
      TextView textViewInstagram = ViewBindings.findChildViewById(rootView,  R.id.textViewInstagram);
      if (textViewInstagram == null) {
        break missingId;
      }

      id = R.id.textViewSupport;
      TextView textViewSupport = ViewBindings.findChildViewById(rootView,  R.id.textViewSupport);
      if (textViewSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved as an AppBarLayout here, whereas the album detail binding casts its toolbar id to
      // a Toolbar. Each binding casts to the type its own layout declares.
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView,  R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingAboutBinding((ScrollView) rootView, appVersion, backBtn, currentDomain,
          pageTitle, telegram, textViewInstagram, textViewSupport);
    }
    // If only toolbar is absent, all nine earlier lookups succeed and id still holds R.id.toolbar
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
