/*
 * When the keyboard's search action fires, passes the search field's text to the view model's
 * search and then hides the keyboard.
 */
package app.albumdetail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AlbumDetailFragment fragment;

    public SearchEditorActionListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AlbumDetailFragment f = fragment;
            f.getViewModel().search(FileNameUtils.textOf(f.getBinding().searchInput));
            KeyboardHelper.hideKeyboard(f);
        }
        // Returns false even after handling the search, so the action is not reported as consumed;
        // other action ids are ignored.
        return false;
    }
}
