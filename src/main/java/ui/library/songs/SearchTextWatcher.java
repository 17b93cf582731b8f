/*
 * Watches edits to the search field. It copies the field's text into the fragment's searchQuery
 * holder and shows the clear button only while the field has text. Only onTextChanged does any
 * work.
 */
package ui.library.songs;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.FileNameUtils;
import views.ViewUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final LibrarySongsFragment fragment;

    public SearchTextWatcher(LibrarySongsFragment librarySongsFragment) {
        this.fragment = librarySongsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Empty implementation
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Empty implementation
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-null tag on the field skips the query update. Code that tags the field before
        // setting its text therefore changes the text without sending a new query, while the clear
        // button still updates below.
        if (this.fragment.getBinding().searchInput.getTag() == null) {
            String query = FileNameUtils.textOf(this.fragment.getBinding().searchInput);
            this.fragment.searchQuery.setValue(query);
        }
        // The clear button follows the full field length, not the length of the inserted text.
        if (s.length() == 0) {
            ViewUtils.hide(this.fragment.getBinding().clearSearch);
        } else {
            ViewUtils.show(this.fragment.getBinding().clearSearch);
        }
    }
}
