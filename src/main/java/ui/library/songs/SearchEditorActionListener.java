/*
 * Handles the keyboard's search action on the search field. It sends the field's current text to
 * the view model as the new query, then hides the keyboard.
 */
package ui.library.songs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LibrarySongsFragment fragment;

    public SearchEditorActionListener(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false still lets the default handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Other IME actions, such as done or next, skip this block and only reach the shared
            // return.
            String value = FileNameUtils.textOf(fragment.getBinding().searchInput);
            fragment.getSongsViewModel().onSearchQueryChanged(value);
            KeyboardHelper.hideKeyboard(fragment);
        }
        return false;
    }
}
