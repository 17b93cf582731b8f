/*
 * When the keyboard's search action fires, runs an artist search on the current input and hides
 * the keyboard; other actions do nothing.
 */
package ui.library.artists;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public SearchEditorActionListener(UserArtistsFragment fragment) {
    this.fragment = fragment;
  }

  public final UserArtistsFragment fragment;

  @Override
  public final boolean onEditorAction(TextView p0, int action, KeyEvent p2) {
    if (action == EditorInfo.IME_ACTION_SEARCH) {
      fragment.getViewModel().searchArtists(FileNameUtils.textOf(fragment.getBinding().searchInput));
      KeyboardHelper.hideKeyboard(fragment);
    }
    // Returning false leaves the action unconsumed, so the IME's default handling still runs.
    return false;
  }
}
