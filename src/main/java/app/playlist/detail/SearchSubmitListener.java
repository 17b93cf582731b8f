/*
 * Runs a playlist song search with the search input's current text when the keyboard's search
 * action is pressed, then hides the keyboard.
 */
package app.playlist.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final PlayListDetailFragment fragment;

    public SearchSubmitListener(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.getPlaylistViewModel().searchSongs(FileNameUtils.textOf(fragment.getBinding().searchInput));
            KeyboardHelper.hideKeyboard(fragment);
        }
        // Returning false leaves every action unconsumed, so the editor's default handling still
        // runs, including for search.
        return false;
    }
}
