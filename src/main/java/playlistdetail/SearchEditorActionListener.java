/*
 * When the keyboard's search action fires, runs a song search in the playlist view model with the
 * input field's text and then hides the keyboard.
 */
package playlistdetail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MyPlayListDetailFragment fragment;

    public SearchEditorActionListener(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            var fragment = this.fragment;
            fragment.getPlaylistViewModel().searchSongs(FileNameUtils.textOf(fragment.getBinding().searchInput));
            KeyboardHelper.hideKeyboard(fragment);
        }
        // Returns false even after handling the search, so the platform can still apply its
        // default handling for the action.
        return false;
    }
}
