/*
 * Binds a ScrollView-rooted equalizer screen and exposes ten of its children: the back image, a
 * card, the custom graph view, the header, a not-supported text, the switch, two titles, the
 * preset text and the reset button. The inflate methods create the layout and pass its root to
 * bind. bind requires twelve children, two of them only for presence, and throws naming the first
 * missing id in lookup order.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import com.valnodex.ui.components.equalizer.EqualizerGraphView;

public final class FragmentEqualizerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Bound from the back_btn id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialCardView equalizerCard;

  /**
   * Typed as the app's EqualizerGraphView, so the view behind equalizer_graph must be that class
   * or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EqualizerGraphView equalizerGraph;

  @NonNull
  public final ConstraintLayout equalizerHeader;

  @NonNull
  public final TextView equalizerNotSupported;

  /**
   * Typed as SwitchCompat, so the view behind equalizer_switch must be that class or a subclass.
   */
  @NonNull
  public final SwitchCompat equalizerSwitch;

  @NonNull
  public final TextView equalizerTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView presetDropdown;

  /**
   * Bound from the reset_btn id.
   */
  @NonNull
  public final MaterialButton resetButton;

  /**
   * Stores each view as given without checking it; only bind guarantees that none is null.
   */
  public FragmentEqualizerBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull MaterialCardView equalizerCard, @NonNull EqualizerGraphView equalizerGraph,
      @NonNull ConstraintLayout equalizerHeader, @NonNull TextView equalizerNotSupported,
      @NonNull SwitchCompat equalizerSwitch, @NonNull TextView equalizerTitle,
      @NonNull TextView pageTitle, @NonNull TextView presetDropdown,
      @NonNull MaterialButton resetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.equalizerCard = equalizerCard;
    this.equalizerGraph = equalizerGraph;
    this.equalizerHeader = equalizerHeader;
    this.equalizerNotSupported = equalizerNotSupported;
    this.equalizerSwitch = equalizerSwitch;
    this.equalizerTitle = equalizerTitle;
    this.pageTitle = pageTitle;
    this.presetDropdown = presetDropdown;
    this.resetButton = resetButton;
  }

  /**
   * Returns the ScrollView as its own type, so scroll methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true, which
   * makes a non-null parent a precondition for that case.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and each break skips the rest, so the
    // exception reports only the first absent id in that order.
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.equalizer_card;
      MaterialCardView equalizerCard = ViewBindings.findChildViewById(rootView, R.id.equalizer_card);
      if (equalizerCard == null) {
        break missingId;
      }

      id = R.id.equalizer_graph;
      EqualizerGraphView equalizerGraph = ViewBindings.findChildViewById(rootView, R.id.equalizer_graph);
      if (equalizerGraph == null) {
        break missingId;
      }

      id = R.id.equalizer_header;
      ConstraintLayout equalizerHeader = ViewBindings.findChildViewById(rootView, R.id.equalizer_header);
      if (equalizerHeader == null) {
        break missingId;
      }

      id = R.id.equalizer_not_supported;
      TextView equalizerNotSupported = ViewBindings.findChildViewById(rootView, R.id.equalizer_not_supported);
      if (equalizerNotSupported == null) {
        break missingId;
      }

      id = R.id.equalizer_switch;
      SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, R.id.equalizer_switch);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.equalizer_title;
      TextView equalizerTitle = ViewBindings.findChildViewById(rootView, R.id.equalizer_title);
      if (equalizerTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.preset_dropdown;
      TextView presetDropdown = ViewBindings.findChildViewById(rootView, R.id.preset_dropdown);
      if (presetDropdown == null) {
        break missingId;
      }

      // presets_label and toolbar are required here, so a layout without either fails to bind,
      // though the constructor takes neither view.
      id = R.id.presets_label;
      TextView presetsLabel = ViewBindings.findChildViewById(rootView, R.id.presets_label);
      if (presetsLabel == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, R.id.reset_btn);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional, and several share the TextView type. Swapping equalizerTitle and
      // pageTitle would compile and bind the wrong views, so keep this order matching the
      // constructor. A root that is not a ScrollView throws ClassCastException here.
      return new FragmentEqualizerBinding((ScrollView) rootView, backButton, equalizerCard,
          equalizerGraph, equalizerHeader, equalizerNotSupported, equalizerSwitch, equalizerTitle,
          pageTitle, presetDropdown, resetButton);
    }
    // For example, if presets_label and toolbar are both missing, the message names presets_label,
    // because it comes first and the block stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
