/*
 * Inflates or wraps the adapter_lyric_layout row, whose root must be a LinearLayout, and exposes
 * its two TextViews, text_view_lyric and text_view_lyric_sub. bind requires both and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnodex.R;

public final class LyricItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lyric;

  @NonNull
  public final TextView lyricSub;

  public LyricItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lyric,
      @NonNull TextView lyricSub) {
    this.rootView = rootView;
    this.lyric = lyric;
    this.lyricSub = lyricSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The row is attached to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lyric_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_lyric;
      TextView lyric = ViewBindings.findChildViewById(rootView, id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.text_view_lyric_sub;
      TextView lyricSub = ViewBindings.findChildViewById(rootView, id);
      if (lyricSub == null) {
        break missingId;
      }

      return new LyricItemBinding((LinearLayout) rootView, lyric, lyricSub);
    }
    // Example: if text_view_lyric exists but text_view_lyric_sub does not, id still holds the sub
    // ID, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
