package ui.library.songs;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LibrarySongsFragment fragment;

    public SearchEditorActionListener(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning false still lets the default
        // handling run.
        if (keyCode == 3) {
            String value = FileNameUtils.textOf(fragment.getBinding().searchInput);
            fragment.getSongsViewModel().onSearchQueryChanged(value);
            KeyboardHelper.hideKeyboard(fragment);
        }
        return false;
    }
}
