/*
 * Runs a search when the soft keyboard's search action is pressed: the current text of searchInput
 * goes to the library view model, and then the keyboard is hidden.
 */
package app.library.obsalin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LibraryObsaLinFragment fragment;

    public SearchEditorActionListener(LibraryObsaLinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action, such as done or next, is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.fragment.getLibraryViewModel().search(FileNameUtils.textOf(this.fragment.getBinding().searchInput));
            KeyboardHelper.hideKeyboard(this.fragment);
        }
        // Returning false even after handling lets the TextView go on with its default handling of
        // the action.
        return false;
    }
}
