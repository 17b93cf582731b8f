package app.albumdetail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import utils.FileNameUtils;
import utils.KeyboardHelper;

/**
 * Runs a search with the input text when the keyboard's search action fires.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AlbumDetailFragment fragment;

    public SearchEditorActionListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AlbumDetailFragment f = fragment;
            f.getViewModel().search(FileNameUtils.getTextValue(f.getBinding().searchInput));
            KeyboardHelper.hide(f);
        }
        // Returning false leaves the event unconsumed, so the platform's default handling still
        // runs after the search.
        return false;
    }
}
