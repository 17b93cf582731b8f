/*
 * Binds the lyrics-selection dialog layout: a ConstraintLayout root with a close TextView, a share
 * AppCompatButton and a RecyclerView. bind can be reached directly or through either inflate
 * overload. It requires five children in a fixed order and stores three; header_layout and
 * tv_dialog_title must be present but are dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@link R.layout#dialog_select_lyrics}
 * layout.
 */
@SuppressWarnings("unused")
public final class DialogSelectLyricsBinding implements ViewBinding {

  /**
   * Top view returned by getRoot; bind casts it to ConstraintLayout only after every child is
   * found, so a different root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;
  /** The {@code R.id.btn_close} view. */
  @NonNull
  public final TextView btnClose;
  /** The {@code R.id.btn_share} view. */
  @NonNull
  public final AppCompatButton btnShare;
  /** The {@code R.id.rv_select_lyrics} view. */
  @NonNull
  public final RecyclerView rvSelectLyrics;

  /** Inflates and binds the layout, attaching it to {@code parent} if {@code attachToParent} is set. */
  @NonNull
  public static DialogSelectLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params while handing
    // bind the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_lyrics, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates and binds the layout without a parent. */
  @NonNull
  public static DialogSelectLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Binds the layout with the provided {@code root} view. */
  @NonNull
  public static DialogSelectLyricsBinding bind(@NonNull View root) {
    int id;
    // Each missing view breaks out of this block with id still set to that view's id, which the
    // throw below turns into a name.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_share;
      AppCompatButton btnShare = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (btnShare == null) {
        break missingId;
      }
      // header_layout is required but not stored; tv_dialog_title below is handled the same way.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.rv_select_lyrics;
      RecyclerView rvSelectLyrics = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvSelectLyrics == null) {
        break missingId;
      }
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDialogTitle == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order; the two dropped views are not among
      // them.
      return new DialogSelectLyricsBinding((ConstraintLayout) root, btnClose, btnShare,
          rvSelectLyrics);
    }
    // For example, if only rv_select_lyrics is missing, the three earlier lookups pass and the
    // message ends with the resource name of rv_select_lyrics.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogSelectLyricsBinding(@NonNull ConstraintLayout root, @NonNull TextView btnClose,
      @NonNull AppCompatButton btnShare, @NonNull RecyclerView rvSelectLyrics) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.rvSelectLyrics = rvSelectLyrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
