/*
 * Gives typed access to the player settings page: a ScrollView root holding a toolbar, a back
 * button, a page title, a resume-playback row with its title and switch, and an equalizer text
 * view. inflate creates the tree and bind checks seven ids in order, throwing a
 * NullPointerException that names the first one absent. The toolbar must exist but is not kept, so
 * six child views plus the root are exposed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class TorvoTiaBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView pageTitle;

  /**
   * Both the whole resume-playback row and its switch are exposed. This class sets no listener or
   * checked state on either.
   */
  @NonNull
  public final ConstraintLayout resumePlaybackContainer;

  @NonNull
  public final SwitchCompat resumePlaybackSwitch;

  @NonNull
  public final TextView resumePlaybackTitle;

  /**
   * The equalizer entry is typed only as TextView. Any tap behaviour has to be set by the caller.
   */
  @NonNull
  public final TextView settingEqualizer;

  /**
   * Three parameters are TextView (pageTitle, resumePlaybackTitle, settingEqualizer) and are
   * assigned by position. Callers of this constructor must keep that order.
   */
  public TorvoTiaBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull TextView pageTitle, @NonNull ConstraintLayout resumePlaybackContainer,
      @NonNull SwitchCompat resumePlaybackSwitch, @NonNull TextView resumePlaybackTitle,
      @NonNull TextView settingEqualizer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageTitle = pageTitle;
    this.resumePlaybackContainer = resumePlaybackContainer;
    this.resumePlaybackSwitch = resumePlaybackSwitch;
    this.resumePlaybackTitle = resumePlaybackTitle;
    this.settingEqualizer = settingEqualizer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvoTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvoTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the page is added to parent, so parent must be non-null. With
    // false, it only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_setting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvoTiaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.resume_playback_container;
      ConstraintLayout resumePlaybackContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumePlaybackContainer == null) {
        break missingId;
      }

      id = R.id.resume_playback_switch;
      SwitchCompat resumePlaybackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resumePlaybackSwitch == null) {
        break missingId;
      }

      id = R.id.resume_playback_title;
      TextView resumePlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumePlaybackTitle == null) {
        break missingId;
      }

      id = R.id.setting_equalizer;
      TextView settingEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (settingEqualizer == null) {
        break missingId;
      }

      // The toolbar is assigned to an AppBarLayout variable. If a view with this id has another
      // class, this assignment throws ClassCastException instead of reaching the missing-view
      // message.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws. The argument order mirrors the
      // constructor, and the same-typed TextViews would swap silently if reordered.
      return new TorvoTiaBinding((ScrollView) rootView, backButton, pageTitle, resumePlaybackContainer, resumePlaybackSwitch, resumePlaybackTitle, settingEqualizer);
    }
    // Reached only through a break. For example, if every view but setting_equalizer exists, the
    // message names setting_equalizer and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
